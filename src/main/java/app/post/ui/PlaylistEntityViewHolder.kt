/*
 * Binds one playlist entry row: a null entry is ignored, an entry with no type hides the row, and
 * a post entry fills in the avatar, the thumbnail or category label, the title, and the author
 * name with a date. Entry types other than these leave the row as it was. Click handlers on the
 * row and on the options icon are set for every non-null entry, including hidden rows. Both
 * handlers report the entry to the playlist entity callback through throttleClick.
 */
package app.post.ui

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.base.ui.BindingViewHolder
import app.category.PostCategory
import app.extension.layoutInflater
import app.notification3.PlaylistEntityType
import app.text.getAnonymousAvatarRes
import com.alsaria.social.databinding.HolderPlaylistEntityItemBinding
import com.alsaria.social.mvvm.model.data.playlist.PlaylistEntityData
import com.obtefen.gale.R
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone
import social.callback.PlaylistEntityCallback

class PlaylistEntityViewHolder(
    parent: ViewGroup,
    val listener: PlaylistEntityCallback,
) : BindingViewHolder<HolderPlaylistEntityItemBinding>(parent.inflate()) {

    companion object {
        const val DEFAULT_VALUE = 0x0

        // Inflates the binding through its generated static inflate method.
        private fun ViewGroup.inflate(): HolderPlaylistEntityItemBinding =
            HolderPlaylistEntityItemBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, layoutInflater, this, false) as HolderPlaylistEntityItemBinding
    }

    /**
     * For post entries, hostScreen must be non-null, because the avatar, strings and colours are
     * all read through it with !!.
     */
    fun bindPlaylistEntity(e: PlaylistEntityData?) {
        if (e == null) return
        when (e.type) {
            null -> {
                binding.llRoot.isVisible = false
            }
            PlaylistEntityType.Post -> {
                binding.llRoot.isVisible = true

                // The post may be null even for a Post entry, so every read below uses safe calls,
                // and a null post ends with the placeholder avatar.
                val post = e.post
                // An anonymous post always shows the resource that getAnonymousAvatarRes picks,
                // never the author's picture.
                if (post?.isAnonymous == true) {
                    binding.ivUserAvatar.loadImageResource(post.author.getAnonymousAvatarRes(hostScreen!!))
                } else {
                    val avatarUrl = post?.author?.picture
                    if (avatarUrl != null) {
                        binding.ivUserAvatar.loadImageUrl(avatarUrl)
                    } else {
                        binding.ivUserAvatar.loadImageResource(R.drawable.icon_avatar_placeholder)
                    }
                }

                val thumbnail = post?.medias
                // At most one of the two views is shown: with media, the first item becomes the
                // thumbnail and the category label is hidden; with null or empty media, the label
                // is shown instead.
                if (thumbnail == null || thumbnail.isEmpty()) {
                    binding.ivThumbnail.isVisible = false
                    binding.tvCategory.isVisible = true
                } else {
                    binding.ivThumbnail.isVisible = true
                    binding.tvCategory.isVisible = false
                    binding.ivThumbnail.loadImageUrlWithSize(thumbnail.first())
                }

                // When the category is not recognised, category is null, so the label shows the
                // raw category string in the default colours.
                val category = PostCategory.from(delegate, post?.category)
                binding.tvCategory.text = category?.let {
                    hostScreen!!.getString(it.title)
                } ?: post?.category
                binding.tvCategory.setBackgroundColor(hostScreen!!.getColor(category?.backgroundColor ?: R.color.apen_category_default_bg))
                binding.tvCategory.setTextColor(hostScreen!!.getColor(category?.textColor ?: R.color.apen_category_default_text))

                val title = post?.title
                val content = post?.text
                // A null or empty title falls back to the post text; for example, title "" and
                // text "hi" shows "hi".
                binding.tvTitle.text = if (title == null || title.isEmpty()) content else title
                val profileName = post?.getAuthorName(hostScreen!!)
                // collectedAt is treated as seconds and scaled to milliseconds, so 1,000 becomes
                // 1,000,000.
                val createTime = e.collectedAt * 1000
                // The calendar uses the device's default zone, so the date is local, written as a
                // four-digit year, month and day separated by slashes, and joined to the name with
                // "・".
                val calendar = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))
                calendar.timeInMillis = createTime
                binding.tvAuthorNameAndTime.text =
                    String.format("%s・%s", profileName, DateFormat.format("yyyy/MM/dd", calendar).toString())
            }
            else -> {
                // Other entity types leave the row as it is.
            }
        }

        // A row tap calls onPlaylistEntityRemoved and an options tap calls onPlaylistEntityAdded,
        // whatever the entry type.
        binding.llRoot.throttleClick {
            listener.onPlaylistEntityRemoved(e)
        }

        binding.ivOptions.throttleClick {
            listener.onPlaylistEntityAdded(e)
        }
    }
}
