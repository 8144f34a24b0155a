/*
 * Pairs an order with its typed OrderStatus; either may be null.
 */
package com.alsaria.shop.mvvm.model.data

import com.squareup.moshi.Json as JsonName
import models.OrderStatus

data class OrderStatusData(
    @JsonName(name = "order") val order: OrderInfo?,
    @JsonName(name = "status") val status: OrderStatus?
)
