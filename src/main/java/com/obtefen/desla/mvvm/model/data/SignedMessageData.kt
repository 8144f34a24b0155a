package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json as JsonName

/**
 * Null when the response leaves out the signed field entirely.
 */
data class SignedMessageData (

    /**
     * [Nullable]
     * 값이 존재하면 해당하는 값으로, 없으면 해당 필드 자체가 없음
     */
    @JsonName(name = "signed")
    val signed: String?

)
