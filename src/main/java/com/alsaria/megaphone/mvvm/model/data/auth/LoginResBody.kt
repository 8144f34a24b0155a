/*
 * Moshi login response body holding only the returned token.
 */
package com.alsaria.megaphone.mvvm.model.data.auth

import com.squareup.moshi.Json

data class LoginResBody(
    @Json(name = "token") val token: String,
)
