/*
 * Request body whose single user_id field Moshi writes as JSON.
 */
package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json

data class DatingCreateChatroomReqBody(
    @Json(name = "user_id") val userId: String
)
