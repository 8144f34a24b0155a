/*
 * Takes a chosen index and passes it with the fixed label list to onCommentsLoaded.
 */
package app.post.ui

class PollOptionSelectAction(
    private val viewHolder: CommentInfoViewHolder,
    private val labels: List<String>,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        viewHolder.listener.onCommentsLoaded(position, labels)
    }
}
