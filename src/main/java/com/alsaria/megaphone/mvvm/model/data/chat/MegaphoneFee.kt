package com.alsaria.megaphone.mvvm.model.data.chat

import app.chat.messages.ApiValueEnum
import json.JsonName

/**
 * Quantity is kept as the received String; parse it before doing any arithmetic.
 */
data class MegaphoneFee(
    @JsonName("currency") val currency: ApiValueEnum,
    @JsonName("quantity") val quantity: String
)
