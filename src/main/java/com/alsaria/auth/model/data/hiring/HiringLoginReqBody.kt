/*
 * Login request payload carrying an app ID and signed message as JSON.
 */
package com.alsaria.auth.model.data.hiring

import com.squareup.moshi.Json as JsonName

data class HiringLoginReqBody(
    @JsonName(name = "app_id")
    val appId: String,

    @JsonName(name = "signed_message")
    val signedMessage: String,
)
