/*
 * Callback that hands its captured RealmUserDetailInfo to the owning account holder's listener
 * through onUserDetailLoaded.
 */
package app.social.holder

import com.alsaria.auth.model.data.realm.RealmUserDetailInfo

internal class UserDetailAction(
    private val owner: AccountListViewHolder,
    private val userInfo: RealmUserDetailInfo,
) : () -> Unit {
    override fun invoke() {
        owner.listener.onUserDetailLoaded(userInfo)
    }
}
