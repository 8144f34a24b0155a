/*
 * Click callback that passes its user to the holder's optional listener; when listener is null the
 * click is ignored.
 */
package app.dating.ui

import com.obtefen.desla.mvvm.model.data.DatingUser

class DatingUserClickAction(val holder: BlockedUserViewHolder, val user: DatingUser) : () -> Unit {
    override fun invoke() {
        holder.listener?.invoke(user)
    }
}
