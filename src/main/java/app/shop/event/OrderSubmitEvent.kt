package app.shop.event

import com.alsaria.shop.mvvm.model.data.OrderStatusData

/**
 * Delivered only to listeners registered through ShopFlowBus.registerListener, as onOrderStatusChanged.
 */
data class OrderSubmitEvent(
    val orderStatusData: OrderStatusData
) : ShopEvent()
