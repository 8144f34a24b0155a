package com.alsaria.auth.model.data.hiring

import json.JsonName

/**
 * Both fields are required and non-null; neither has a default value.
 */
data class HiringLoginReqBody(
    @JsonName("app_id")
    val appId: String,

    @JsonName("signed_message")
    val signedMessage: String,
)
