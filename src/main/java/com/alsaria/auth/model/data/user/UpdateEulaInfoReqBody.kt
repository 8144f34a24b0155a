/*
 * Request body that sends one required version_agreed value, the same key EulaInfo reads back.
 */
package com.alsaria.auth.model.data.user

import com.squareup.moshi.Json as JsonName

data class UpdateEulaInfoReqBody(
    @JsonName(name = "version_agreed")
    val versionAgreed: String
)
