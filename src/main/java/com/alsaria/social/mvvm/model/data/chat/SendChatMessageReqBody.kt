/*
 * Request body for sending a chat message, mapped to snake_case JSON keys by Moshi; every field
 * except type may be left null.
 */
package com.alsaria.social.mvvm.model.data.chat

import com.squareup.moshi.Json as JsonName

data class SendChatMessageReqBody(
    @JsonName(name = "type") val type: Int,
    @JsonName(name = "message") val message: String? = null,
    @JsonName(name = "medias") val medias: List<String>? = null,
    @JsonName(name = "question_id") val questionId: String? = null,
    @JsonName(name = "reply_message_id") val replyMessageId: String? = null
)
