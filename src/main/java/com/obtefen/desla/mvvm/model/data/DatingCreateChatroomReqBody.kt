package com.obtefen.desla.mvvm.model.data

import ds.q_2

/**
 * The body carries one field, serialized under the key user_id.
 */
data class DatingCreateChatroomReqBody(
    @q_2("user_id") val userId: String
)
