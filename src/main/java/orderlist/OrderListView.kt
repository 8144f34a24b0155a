package orderlist

import com.alsaria.shop.mvvm.model.data.OrderInfo

/**
 * The screen of the order list: opens a tapped order and is told when a load starts and ends.
 */
interface OrderListView {
    fun showOrderDetail(orderInfo: OrderInfo)

    fun onLoadingStarted()

    fun onLoadingFinished()
}
