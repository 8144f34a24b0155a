package com.obtefen.desla.mvvm.model.data

import ds.JsonName

/**
 * Only type is required. Every other field defaults to null.
 */
data class DatingSendChatMessageReqBody(
    @JsonName("type")
    val type: Int,
    @JsonName("message")
    val message: String? = null,
    @JsonName("medias")
    val medias: MutableList<String>? = null,
    @JsonName("question_id")
    val questionId: String? = null,
    @JsonName("reply_message_id")
    val replyMessageId: String? = null
)
