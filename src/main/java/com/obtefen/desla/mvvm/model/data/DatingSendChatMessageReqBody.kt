/*
 * Request body for sending a chat message: only type is required, and every other field defaults
 * to null, so callers set just the fields that kind of message needs.
 */
package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json as JsonName

data class DatingSendChatMessageReqBody(
    @JsonName(name = "type")
    val type: Int,
    @JsonName(name = "message")
    val message: String? = null,
    @JsonName(name = "medias")
    val medias: MutableList<String>? = null,
    @JsonName(name = "question_id")
    val questionId: String? = null,
    @JsonName(name = "reply_message_id")
    val replyMessageId: String? = null
)
