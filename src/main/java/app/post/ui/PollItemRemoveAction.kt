/*
 * Click handler that asks the unsent post holder's click listener to remove the given backup item.
 */
package app.post.ui

import app.post.model.PostBackupInfo

class PollItemRemoveAction(
    private val owner: UnsentPostHolder,
    private val item: PostBackupInfo,
) : () -> Unit {
    override fun invoke() {
        owner.clickListener.onItemRemoveRequested(item)
    }
}
