/*
 * Holds one address record decoded by Moshi, with each property bound to the snake_case JSON key
 * named in its annotation.
 */
package com.alsaria.shop.mvvm.model.data

import com.squareup.moshi.Json as JsonName

data class ReceiptInfo(
    @JsonName(name = "address_id") val addressId: String,
    @JsonName(name = "user_id") val userId: String,
    @JsonName(name = "name") val name: String,
    @JsonName(name = "phone") val phone: String,
    @JsonName(name = "postcode") val postcode: String,
    @JsonName(name = "address") val address: String
)
