/*
 * Holds a single non-null token read from the token key.
 */
package com.alsaria.auth.model.data.megaphone

import com.squareup.moshi.Json as JsonName

data class MpLoginResBody(
    @JsonName(name = "token")
    val token: String,
)
