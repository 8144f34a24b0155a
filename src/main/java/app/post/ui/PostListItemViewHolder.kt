/*
 * Binds one post row in a list: the avatar, either a thumbnail or a category label, the title, the
 * text, the author name with date, and a throttled click to the listener. Anonymous posts get a
 * resource avatar derived from the author. Other posts load the author's picture URL or a
 * placeholder. The category label's text and colours come from PostCategory for the holder's
 * delegate, with defaults when nothing matches. Each hostScreen!! requires a non-null host screen.
 */
package app.post.ui

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.base.ui.BindingViewHolder
import app.category.PostCategory
import app.extension.layoutInflater
import app.text.getAnonymousAvatarRes
import com.alsaria.social.databinding.HolderPostListItemBinding
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.obtefen.gale.R
import social.callback.PostClickCallback
import ui.datepicker.DateTimeUtils

class PostListItemViewHolder(
    parent: ViewGroup,
    val listener: PostClickCallback,
) : BindingViewHolder<HolderPostListItemBinding>(
    HolderPostListItemBinding.inflate(parent.layoutInflater(), parent, false),
) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    fun bindPost(post: PostInfo) = with(binding) {
        if (post.isAnonymous) {
            val id = post.author.getAnonymousAvatarRes(hostScreen!!)
            ivUserAvatar.loadImageResource(id)
        } else {
            if (post.author.picture != null) {
                ivUserAvatar.loadImageUrl(post.author.picture)
            } else {
                ivUserAvatar.loadImageResource(R.drawable.icon_avatar_placeholder)
            }
        }
        // The thumbnail and category label never show together. With media, the first item is
        // loaded and the label is hidden.
        if (post.medias.isEmpty()) {
            ivThumbnail.isVisible = false
            tvCategory.isVisible = true
        } else {
            ivThumbnail.isVisible = true
            tvCategory.isVisible = false
            ivThumbnail.loadImageUrlWithSize(post.medias.first())
        }
        // When no category matches, the raw post.category string is shown on the default colours.
        val category = PostCategory.from(delegate, post.category)
        tvCategory.text =
            category?.title?.let { hostScreen!!.getString(it) } ?: post.category
        tvCategory.setBackgroundColor(
            hostScreen!!.getColor(category?.backgroundColor ?: R.color.apen_category_default_bg)
        )
        tvCategory.setTextColor(
            hostScreen!!.getColor(category?.textColor ?: R.color.apen_category_default_text)
        )
        with(post) {
            tvTitle.text = title
            tvContent.text = text
            // The author name and date are joined by a middle dot, and the date is rendered as
            // yyyy/MM/dd from epoch seconds.
            tvAuthorNameAndTime.text = String.format(
                "%s\u30fb%s", getAuthorName(hostScreen!!),
                DateTimeUtils.formatEpochSeconds(
                    createdAt,
                    "yyyy/MM/dd"
                )
            )
        }
        // Each bind sets a fresh click handler that captures the current post, so a recycled row
        // opens the right post.
        llRoot.throttleClick {
            listener.onPostClicked(post)
        }
    }
}
