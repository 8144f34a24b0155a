/*
 * A callable that expands the post body to unlimited lines, hides the read-more label, and then
 * reports the post to the holder's callback through onPostDeleted.
 */
package app.post.ui

import androidx.core.view.isVisible
import com.alsaria.social.databinding.HolderPostInfoBinding
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.view.viewholder.post.PostInfoViewHolder

internal class PostTitleClickAction(
    private val binding: HolderPostInfoBinding,
    private val info: PostInfo,
    private val holder: PostInfoViewHolder
) : () -> Unit {

    override fun invoke() = with(holder) {
        binding.tvPostContent.maxLines = Integer.MAX_VALUE
        binding.tvReadMore.isVisible = false
        postCallback.onPostDeleted(info)
    }

}
