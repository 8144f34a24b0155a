package com.obtefen.desla.mvvm.model.data.payment

import ds.q_2

/**
 * All five fields are required; none is nullable or defaulted.
 */
data class VerifyReceiptReqBody(
    @q_2(name = "receipt")
    val receipt: String,

    @q_2(name = "platform")
    val platform: String,

    @q_2(name = "type")
    val type: String,

    @q_2(name = "package_name")
    val packageName: String,

    @q_2(name = "subscription_id")
    val subscriptionId: String
)
