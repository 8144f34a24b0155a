package app.shop.event

import com.alsaria.shop.mvvm.model.data.OrderStatusData

/**
 * Receives the events of ShopFlowBus while registered: a submitted order's status, or any other
 * shop event (such as a completed mission).
 */
interface ShopEventListener {
    fun onOrderStatusChanged(orderStatusData: OrderStatusData)

    fun onOther() {}
}
