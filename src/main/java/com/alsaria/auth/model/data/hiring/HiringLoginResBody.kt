/*
 * Login response payload whose single token field is read from JSON.
 */
package com.alsaria.auth.model.data.hiring

import com.squareup.moshi.Json as JsonName

data class HiringLoginResBody(
    @JsonName(name = "token")
    val token: String,
)
