/*
 * Tap action passing the user to the holder's optional onUserClick, doing nothing when it is
 * unset.
 */
package app.social.holder

import com.alsaria.auth.model.data.user.UserInfo

class UserSelectAction(private val holder:BlockedUserHolder,private val user: UserInfo):()->Unit {
    override fun invoke() {
        holder.onUserClick?.invoke(user)
    }
}
