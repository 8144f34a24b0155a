/*
 * Pairs a required code with a message that may be null.
 */
package com.alsaria.shop.mvvm.model.data

import com.squareup.moshi.Json as JsonName

data class CouponInfo(
        @JsonName(name = "code") val code: String,
        @JsonName(name = "message") val message: String?
)
