/*
 * Login request body; signedMessage is sent under the JSON key encrypted_user_info.
 */
package com.alsaria.auth.model.data.meetup

import com.squareup.moshi.Json as JsonName

data class MeetupLoginReqBody(
    @JsonName(name = "app_id")
    val appId: String,
    @JsonName(name = "encrypted_user_info")
    val signedMessage: String
)
