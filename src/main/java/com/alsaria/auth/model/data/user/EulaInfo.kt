/*
 * Maps the agreed and latest EULA versions from JSON; only the agreed one may be absent.
 */
package com.alsaria.auth.model.data.user

import com.squareup.moshi.Json as JsonName

data class EulaInfo(
    @JsonName(name = "version_agreed")
    val versionAgreed: String?,
    @JsonName(name = "version_latest")
    val versionLatest: String,
)
