/*
 * Forwards each swipe-to-refresh gesture to refreshUsers on the given DatingUsersFragment2.
 */
package dating

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(private val activity: DatingUsersFragment2) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.refreshUsers()
    }
}
