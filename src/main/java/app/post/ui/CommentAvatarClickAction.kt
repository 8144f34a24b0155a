/*
 * Click handler that passes the comment's avatar image view and its CommentInfo to the holder's
 * listener through onCommentAvatarBound.
 */
package app.post.ui

import com.alsaria.social.databinding.HolderCommentInfoBinding
import com.alsaria.social.mvvm.model.data.post.CommentInfo

class CommentAvatarClickAction(
    private val viewHolder: CommentInfoViewHolder,
    private val binding: HolderCommentInfoBinding,
    private val info: CommentInfo,
) : () -> Unit {
    override fun invoke() {
        viewHolder.listener.onCommentAvatarBound(binding.ivUserAvatar, info)
    }
}
