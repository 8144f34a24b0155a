/*
 * Request body for a gift order, where address id and email may each be null.
 */
package com.alsaria.shop.mvvm.model.data

import com.squareup.moshi.Json as JsonName

data class SubmitGiftOrderReqBody(
    @JsonName(name = "gift_id") val giftId: String,
    @JsonName(name = "address_id") val addressId: String?,
    @JsonName(name = "email") val email: String?
)
