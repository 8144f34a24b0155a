package app.dating

import com.obtefen.desla.mvvm.model.data.DatingUser

/**
 * Blocked user click handler
 */
class BlockedUserClickHandler(
    val adapter: BlockedUserAdapter
) : ((DatingUser) -> Unit) {
    /**
     * Notifies new click of the blocked users adapter item
     */
    override fun invoke(user: DatingUser) {
        // Nothing happens while clickListener is null.
        adapter.clickListener?.invoke(user)
    }
}
