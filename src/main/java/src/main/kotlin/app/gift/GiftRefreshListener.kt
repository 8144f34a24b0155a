/*
 * Reloads the owner fragment's gift paging list whenever the user swipes to refresh.
 */
package app.gift

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class GiftRefreshListener(private val owner: GiftItemFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.giftPagingAdapter.refresh()
    }
}
