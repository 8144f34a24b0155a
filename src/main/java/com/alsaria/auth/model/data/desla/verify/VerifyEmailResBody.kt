/*
 * Maps a JSON response holding a result string and an optional Company, read from the key company
 * into the property character.
 */
package com.alsaria.auth.model.data.desla.verify

import com.torletia.base.mvvm.model.data.rate.Company
import com.squareup.moshi.Json as JsonName

data class VerifyEmailResBody(
    @JsonName(name = "result")
    val result: String,

    @JsonName(name = "company")
    val character: Company?,
)
