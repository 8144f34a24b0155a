/*
 * Moshi request body that names one playlist entry by its "param_id" and a "type" string.
 */
package com.alsaria.social.mvvm.model.data.playlist

import com.squareup.moshi.Json as JsonName

data class PlayListItemUpdateReqBody(
    @JsonName(name = "param_id")
    val paramId: String,
    @JsonName(name = "type")
    val type: String
)
