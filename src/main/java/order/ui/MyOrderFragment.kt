/*
 * Shows the user's orders as a paged list in a full-screen bottom sheet. Paging data from the view
 * model's repository goes into the adapter, and the adapter's refresh load state decides whether
 * the list or the empty view shows and stops the swipe spinner. A swipe and each order-status
 * event from the shop bus reload the adapter, and the adapter calls back into showOrderDetail.
 * initAdapterAndDialog must run before the other hooks, because they read the lateinit adapter and
 * dialog and would throw otherwise.
 */
package order.ui

import shop.adapter.OrderInfoAdapter
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.ui.koin.KoinBaseBottomSheet
import com.alsaria.shop.databinding.FragmentMyOrderBinding
import com.alsaria.shop.mvvm.model.data.OrderInfo
import com.alsaria.shop.mvvm.model.data.OrderStatusData
import app.extension.setSpacing
import app.extension.showToast
import app.extension.useGridLayoutManager
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.receipt.OrderDetailDialog
import orderlist.OrderListView
import app.shop.event.ShopEventListener
import app.shop.event.ShopFlowBus
import app.shop.viewmodel.OrderViewModel

/**
 * 我的訂單Dialog Fragment
 */
class MyOrderFragment : KoinBaseBottomSheet<FragmentMyOrderBinding>(), OrderListView, ShopEventListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // ViewModel
    private val viewModel: OrderViewModel by viewModel()

    // UI Components
    internal lateinit var orderAdapter: OrderInfoAdapter
    private lateinit var orderDetailDialog: OrderDetailDialog

    override fun isFullScreen(): Boolean = true

    override fun registerCallbacks() {
        super.registerCallbacks()
        // Ties this fragment to the shop event bus through the view's lifecycle owner, which is
        // how onOrderStatusChanged gets status events.
        ShopFlowBus.registerListener(this, viewLifecycleOwner)
    }

    override fun showOrderDetail(orderInfo: OrderInfo) {
        // One dialog instance is reused, so the order must be set before showDialog or the
        // previous order would appear.
        orderDetailDialog.orderInfo = orderInfo
        orderDetailDialog.showDialog()
    }

    override fun setupRefreshListener() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            orderAdapter.refresh()
        }
    }

    override fun initLayout() {
        // The collector keeps using the binding that was current when the layout was set up
        val currentBinding = binding
        currentBinding.rvOrders.run {
            useGridLayoutManager(
                spanCount = 1
            )
            adapter = orderAdapter
            setSpacing(
                firstSpacingStart = 10,
                firstSpacingEnd = 40,
                horizontalSpacing = 10,
                spacingLeft = 5,
                spacingRight = 5
            )
        }

        lifecycleScope.launch {
            // Reacting only to changes in the refresh state means append loads never hide the list
            // or jump the scroll position.
            orderAdapter.loadStateFlow.distinctUntilChangedBy { it.refresh }.collect { loadStates ->
                when (val refreshState = loadStates.refresh) {
                    is LoadState.NotLoading -> {
                        // A finished refresh with 0 items hides the list and shows the empty view,
                        // while 1 or more does the reverse.
                        val isHaveData = orderAdapter.itemCount >= 1
                        currentBinding.rvOrders.isVisible = isHaveData
                        currentBinding.llEmpty.isVisible = !isHaveData
                        currentBinding.swipeRefreshLayout.isRefreshing = false
                        // Returns to the top after each completed refresh, so new data is seen
                        // from its first order.
                        currentBinding.rvOrders.scrollToPosition(0)
                    }

                    is LoadState.Error -> {
                        currentBinding.swipeRefreshLayout.isRefreshing = false
                        // The toast needs a host activity, so it is shown only while the fragment
                        // is attached.
                        if (isAdded) {
                            baseActivity?.showToast(message = refreshState.error.message)
                        }
                    }

                    LoadState.Loading -> {}
                }
            }
        }
    }

    override fun initAdapterAndDialog() {
        orderAdapter = OrderInfoAdapter(
            listener = this,
        )
        // Uses the child fragment manager, which ties the dialog to this fragment rather than the
        // activity.
        orderDetailDialog = OrderDetailDialog().apply { setFragmentManager(this@MyOrderFragment.childFragmentManager) }
    }

    override fun initViewModelObserver() {
        lifecycleScope.launch {
            // submitData suspends for each page set, and each new emission replaces the adapter's
            // current contents.
            viewModel.repository.getOrderInfoList().collect { pagingData ->
                orderAdapter.submitData(pagingData)
            }
        }
    }

    override fun onLoadingStarted() {}

    override fun onLoadingFinished() {}

    override fun onOrderStatusChanged(orderStatusData: OrderStatusData) {
        // 當訂單狀態變更時，刷新列表
        orderAdapter.refresh()
    }
}
