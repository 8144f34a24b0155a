/*
 * Holds a sign-up JSON body. Only realId and licenseUrl may be null, and only licenseUrl has a
 * default, so callers must still pass realId explicitly.
 */
package com.alsaria.auth.model.data.login

import com.squareup.moshi.Json as JsonName

data class SignUpReqBody(
    @JsonName(name = "token") val token: String,
    @JsonName(name = "real_id") val realId: String?,
    @JsonName(name = "gender") val gender: String,
    @JsonName(name = "platform") val platform: Int,
    @JsonName(name = "name") val name: String,
    @JsonName(name = "license_url") val licenseUrl: String? = null
)
