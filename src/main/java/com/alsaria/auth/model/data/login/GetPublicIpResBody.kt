/*
 * Holds only the public IP string from a JSON reply, null when absent.
 */
package com.alsaria.auth.model.data.login

import com.squareup.moshi.Json as JsonName

data class GetPublicIpResBody(
        @JsonName(name = "ip")
        val ip: String?
)
