/*
 * On swipe-to-refresh, asks the posts fragment to refresh all its content.
 */
package app.post.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(private val fragment: BasePostsFragment<*>) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.refreshAll()
    }
}
