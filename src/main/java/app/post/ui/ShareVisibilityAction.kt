/*
 * A callable that expands the post content and hides read-more only when a current user exists and
 * that user's character type has sharing enabled; otherwise it changes nothing.
 */
package app.post.ui

import androidx.core.view.isVisible
import app.model.mapper.getCharacterType
import com.alsaria.social.databinding.HolderPostInfoBinding
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.view.viewholder.post.PostInfoViewHolder

internal class ShareVisibilityAction(
    private val binding: HolderPostInfoBinding,
    private val info: PostInfo,
    private val holder: PostInfoViewHolder
) : () -> Unit {

    override fun invoke() = with(holder) {
        val currentUserInfo = userRepository.userDetailInfo ?: return@with
        val characterType = currentUserInfo.getCharacterType(hostScreen!!)
        if (characterType?.enableShare == true) {
            binding.tvReadMore.isVisible = false
            binding.tvPostContent.maxLines = Integer.MAX_VALUE
            // Posting to the view queues onCardContentBound to run later, after the new line limit
            // is set, rather than inside this call; a null delegate skips it.
            binding.tvPostContent.post {
                postActionDelegate?.onCardContentBound(info)
            }
        }
    }

}
