/*
 * Holds the Graph profile name, which is null when absent.
 */
package com.torletia.core.auth.facebook

import com.squareup.moshi.Json

data class FacebookProfile(
    @Json(name = "name") var name: String?
)
