/*
 * Forwards a NEWEST comment sort choice to the header holder's listener.
 */
package app.post.ui

import app.viewmodel.coroutine.PostViewModel

class NewestSortAction(
    private val owner: CommentOrderHeaderHolder,
) : () -> Unit {
    override fun invoke() {
        owner.listener.onItemSelected(PostViewModel.CommentSortOrder.NEWEST)
    }
}
