/*
 * On a swipe-to-refresh gesture, refreshes the order list adapter held by the given order
 * fragment.
 */
package order.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import shop.adapter.OrderInfoAdapter

class OrderRefreshListener(
    private val fragment: MyOrderFragment,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        with(fragment) {
            orderAdapter.refresh()
        }
    }
}
