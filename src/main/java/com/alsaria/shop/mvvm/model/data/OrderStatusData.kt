package com.alsaria.shop.mvvm.model.data

import json.JsonName
import models.OrderStatus

/**
 * Order and status are both nullable, so either may be missing.
 */
data class OrderStatusData(
    @JsonName("order") val order: OrderInfo?,
    @JsonName("status") val status: OrderStatus?
)
