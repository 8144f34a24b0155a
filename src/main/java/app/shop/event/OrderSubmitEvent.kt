package app.shop.event

import com.alsaria.shop.mvvm.model.data.OrderStatusData
import melvotor.FontStyleCallback

/**
 * Delivered only to listeners registered through ShopFlowBus.initListener, as onOrderSubmitted.
 */
data class OrderSubmitEvent(
    val orderStatusData: OrderStatusData
) : FontStyleCallback()
