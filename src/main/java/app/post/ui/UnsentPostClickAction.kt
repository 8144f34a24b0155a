/*
 * Hands an unsent post to the holder's NewsCallback when invoked.
 */
package app.post.ui

import app.post.model.PostBackupInfo

class UnsentPostClickAction(val holder: UnsentPostHolder,val post: PostBackupInfo) : () -> Unit {

    override fun invoke() {
        holder.clickListener.onNewsItemClicked(post)
    }

}
