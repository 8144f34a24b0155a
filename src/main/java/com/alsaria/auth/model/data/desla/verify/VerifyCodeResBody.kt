/*
 * Models a JSON response whose only field is a non-nullable error string.
 */
package com.alsaria.auth.model.data.desla.verify

import com.squareup.moshi.Json as JsonName

data class VerifyCodeResBody(
    @JsonName(name = "error")
    val error: String,
)
