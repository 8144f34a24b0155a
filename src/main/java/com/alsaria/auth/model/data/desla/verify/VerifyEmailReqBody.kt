/*
 * Wraps a single email string as a JSON request body under the key email.
 */
package com.alsaria.auth.model.data.desla.verify

import com.squareup.moshi.Json as JsonName

data class VerifyEmailReqBody(
    @JsonName(name = "email")
    val email: String,
)
