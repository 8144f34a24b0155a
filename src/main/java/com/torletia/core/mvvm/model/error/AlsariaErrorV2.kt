/*
 * Moshi model of a nested error body, holding a request id and an optional object with code,
 * message and details.
 */
package com.torletia.core.mvvm.model.error

import com.squareup.moshi.Json

data class AlsariaErrorV2(
    @Json(name = "request_id")
    val requestId: String?,
    @Json(name = "error.v2")
    val errorV2: ErrorV2?
) {
    override fun toString(): String {
        // Prints "null" for the error when errorV2 is absent.
        return "requestId: $requestId, error: ${errorV2?.message.toString()}"
    }

    data class ErrorV2(
        @Json(name = "code")
        val code: String,
        @Json(name = "message")
        val message: String,
        @Json(name = "details")
        val details: ErrorDetails
    ) {
        data class ErrorDetails(
            @Json(name = "time")
            val time: String,
            @Json(name = "path")
            val path: String,
            @Json(name = "original_message")
            val originalMessage: String
        )
    }
}
