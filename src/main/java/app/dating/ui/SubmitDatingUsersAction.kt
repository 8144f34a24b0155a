/*
 * Click callback that submits its stored list of users through the liked-me holder's listener.
 */
package app.dating.ui

import com.obtefen.desla.mvvm.model.data.DatingUser

class SubmitDatingUsersAction(
    val holder: LikedMeDatingUserHolder,
    val users: List<DatingUser>,
) : () -> Unit {
    override fun invoke() {
        holder.listener.submitUsers(users)
    }
}
