/*
 * Pairs a currency value with an amount that is kept as an unparsed string.
 */
package com.alsaria.megaphone.mvvm.model.data.chat

import app.chat.messages.ApiValueEnum
import com.squareup.moshi.Json as JsonName

data class MegaphoneFee(
    @JsonName(name = "currency") val currency: ApiValueEnum,
    @JsonName(name = "quantity") val quantity: String
)
