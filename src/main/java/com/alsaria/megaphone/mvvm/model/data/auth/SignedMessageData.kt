/*
 * Holds one nullable String stored under the JSON key signed.
 */
package com.alsaria.megaphone.mvvm.model.data.auth

import com.squareup.moshi.Json as JsonName

data class SignedMessageData(
    @JsonName(name = "signed") val signed: String?
)
