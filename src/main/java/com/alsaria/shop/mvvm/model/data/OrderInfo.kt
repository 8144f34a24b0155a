package com.alsaria.shop.mvvm.model.data

import json.JsonName

/**
 * The gift is required. The coupon and the name, phone, postcode, address and email fields are
 * nullable.
 */
data class OrderInfo(
    @JsonName("order_id") val orderId: String,
    @JsonName("status") val status: String,
    @JsonName("awards") val awards: Int?,
    @JsonName("coins") val coins: Int?,
    @JsonName("created_at") val createdAt: Long,
    @JsonName("updated_at") val updatedAt: Long,
    @JsonName("gift") val gift: GiftInfo,
    @JsonName("coupon") val coupon: CouponInfo?,
    @JsonName("name") val name: String?,
    @JsonName("phone") val phone: String?,
    @JsonName("postcode") val postcode: String?,
    @JsonName("address") val address: String?,
    @JsonName("email") val email: String?
)
