/*
 * Moshi model of an error response body.
 */
package com.torletia.core.mvvm.model.error

import com.squareup.moshi.Json

data class AlsariaError(
    @Json(name = "request_id")
    val requestId: String?,
    @Json(name = "error")
    val error: String?
) {
    /**
     * Prints only the request id.
     */
    override fun toString(): String {
        return "requestId: $requestId"
    }
}
