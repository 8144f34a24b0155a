/*
 * Login request body that Moshi serializes as app_id and signed_message JSON fields.
 */
package com.alsaria.auth.model.data.desla

import com.squareup.moshi.Json as JsonName

data class DatingLoginReqBody(
    @JsonName(name = "app_id")
    val appId: String,
    @JsonName(name = "signed_message")
    val signedMessage: String
)
