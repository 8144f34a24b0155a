/*
 * Turns a swipe-to-refresh gesture into a reload of the dating users fragment.
 */
package app.binding

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dating.DatingUsersFragment

class RefreshHandler(
    @JvmField val target: Any?
) : RefreshCoordinator.Listener, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        (target as DatingUsersFragment).reloadUsers()
    }
}
