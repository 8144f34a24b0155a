/*
 * Moshi request body sending one string under the JSON key feel.
 */
package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json as JsonName

data class PostUserFeelReqBody (

    @JsonName(name = "feel")
    val feel: String

)
