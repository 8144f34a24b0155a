/*
 * Request body carrying the device's IP address, country, city and coordinates, with Moshi mapping
 * each property to a snake_case JSON key.
 */
package com.alsaria.auth.model.data.login

import com.squareup.moshi.Json as JsonName

data class UpdateMyLocationReqBody(
    @JsonName(name = "ip_address")
    val ipAddress: String?,
    @JsonName(name = "country")
    val country: String?,
    @JsonName(name = "city")
    val city: String?,
    @JsonName(name = "latitude")
    val latitude: Double?,
    @JsonName(name = "longitude")
    val longitude: Double?
)
