/*
 * Location lookup result mapped from JSON. Every field is nullable, and the country_name key lands
 * in country.
 */
package com.alsaria.auth.model.data.login

import com.squareup.moshi.Json as JsonName

data class GetMyLocationResBody(
    @JsonName(name = "ip")
    val ip: String?,

    @JsonName(name = "country_name")
    val country: String?,

    @JsonName(name = "city")
    val city: String?,

    @JsonName(name = "latitude")
    val latitude: Double?,

    @JsonName(name = "longitude")
    val longitude: Double?
)
