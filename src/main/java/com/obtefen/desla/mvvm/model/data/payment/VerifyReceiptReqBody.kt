/*
 * Request body for checking a purchase receipt, serialized by Moshi, with each property written
 * under the JSON key in its @Json annotation.
 */
package com.obtefen.desla.mvvm.model.data.payment

import com.squareup.moshi.Json

data class VerifyReceiptReqBody(
    @Json(name = "receipt")
    val receipt: String,

    @Json(name = "platform")
    val platform: String,

    @Json(name = "type")
    val type: String,

    @Json(name = "package_name")
    val packageName: String,

    @Json(name = "subscription_id")
    val subscriptionId: String
)
