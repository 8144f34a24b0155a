/*
 * Carries the string from the JSON signed key, which may be null.
 */
package com.alsaria.shop.mvvm.model.data

import com.squareup.moshi.Json as JsonName

data class SignedMessageData(
    @JsonName(name = "signed") val signed: String?
)
