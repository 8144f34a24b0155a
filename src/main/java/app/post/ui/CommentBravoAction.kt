/*
 * Gated comment action: it calls onCommentTextChanged with the adapter position and comment id
 * only when user details exist and their character type enables bravo.
 */
package app.post.ui

import app.model.mapper.getCharacterType
import com.alsaria.social.mvvm.model.data.post.CommentInfo

class CommentBravoAction(
    private val viewHolder: CommentInfoViewHolder,
    private val info: CommentInfo,
) : () -> Unit {
    override fun invoke() {
        val userInfo = viewHolder.userInfoLazy.value.userDetailInfo ?: return
        // The holder must have a host screen here, or the !! throws.
        val activity = viewHolder.hostScreen!!
        val characterType = userInfo.getCharacterType(activity)
        if (characterType?.enableBravo != true) return
        val position = viewHolder.adapterPositionOrNull ?: return
        viewHolder.listener.onCommentTextChanged(position, info.commentId)
    }
}
