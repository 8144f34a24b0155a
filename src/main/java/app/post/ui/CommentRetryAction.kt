/*
 * A callable that forwards its stored comment and position, which may be null, to onCommentUpdated
 * on the owning holder's listener.
 */
package app.post.ui

import com.alsaria.social.mvvm.model.data.post.CommentInfo

internal class CommentRetryAction(
    private val owner: CommentInfoViewHolder,
    private val position: Int?,
    private val comment: CommentInfo
) : () -> Unit {

    override fun invoke() = with(owner) {
        listener.onCommentUpdated(position, comment)
    }

}
