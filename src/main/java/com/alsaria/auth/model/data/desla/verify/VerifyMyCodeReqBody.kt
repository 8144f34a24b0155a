/*
 * Wraps a single code string as a JSON request body under the key code.
 */
package com.alsaria.auth.model.data.desla.verify

import com.squareup.moshi.Json as JsonName

data class VerifyMyCodeReqBody(
    @JsonName(name = "code")
    val code: String,
)
