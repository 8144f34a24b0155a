/*
 * Wraps one token string as a JSON body under the key "token".
 */
package com.alsaria.auth.model.data.login

import com.squareup.moshi.Json as JsonName

data class ReconnectFacebookReqBody(
    @JsonName(name = "token") val token: String
)
