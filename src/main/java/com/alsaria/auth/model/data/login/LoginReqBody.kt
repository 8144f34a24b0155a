/*
 * Login request body that pairs a token string with an integer platform code.
 */
package com.alsaria.auth.model.data.login

import com.squareup.moshi.Json as JsonName

data class LoginReqBody(

        @JsonName(name = "token")
        val token: String,

        @JsonName(name = "platform")
        val platform: Int

)
