/*
 * Describes one order decoded from JSON, pairing its status and timestamps with a gift, an
 * optional coupon and optional contact and delivery fields.
 */
package com.alsaria.shop.mvvm.model.data

import com.squareup.moshi.Json as JsonName

/**
 * status here is a plain String, while OrderStatusData uses the OrderStatus type for its own
 * status.
 */
data class OrderInfo(
    @JsonName(name = "order_id") val orderId: String,
    @JsonName(name = "status") val status: String,
    @JsonName(name = "awards") val awards: Int?,
    @JsonName(name = "coins") val coins: Int?,
    @JsonName(name = "created_at") val createdAt: Long,
    @JsonName(name = "updated_at") val updatedAt: Long,
    @JsonName(name = "gift") val gift: GiftInfo,
    @JsonName(name = "coupon") val coupon: CouponInfo?,
    @JsonName(name = "name") val name: String?,
    @JsonName(name = "phone") val phone: String?,
    @JsonName(name = "postcode") val postcode: String?,
    @JsonName(name = "address") val address: String?,
    @JsonName(name = "email") val email: String?
)
