/*
 * Click action passing its dating user to the DatingTab holder listener's onDatingUserClick.
 */
package app.dating.ui

import com.obtefen.desla.mvvm.model.data.DatingUser

class UserAction(
    private val holder: DatingTab,
    private val user: DatingUser,
) : Function0<Unit> {
    override operator fun invoke() {
        holder.listener.onDatingUserClick(user)
    }
}
