/*
 * Holds the JSON body for sending a chat message, keyed by each @Json name; only type must be
 * supplied, and the rest default to null.
 */
package com.alsaria.megaphone.mvvm.model.data.chat

import com.squareup.moshi.Json as JsonName

data class SendMegaphoneChatMessageReqBody(
        @JsonName(name = "type") val type: Int,
        @JsonName(name = "text") val text: String? = null,
        @JsonName(name = "media_ids") val medias: List<String>? = null,
        @JsonName(name = "reply_to_message_id") val replyToMessageId: String? = null
)
