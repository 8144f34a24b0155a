/*
 * Declares the shared shape of a chat message, with the JSON keys that implementations such as
 * PlainTextMessage repeat on their overriding properties.
 */
package com.alsaria.megaphone.mvvm.model.data.chat

import com.alsaria.auth.model.data.megaphone.MegaphoneUser
import com.alsaria.megaphone.mvvm.model.data.auth.MegaphoneMedia
import com.squareup.moshi.Json as JsonName
import app.model2.MessageType

interface MegaphoneMessage {
    @JsonName(name = "message_id") val messageId: String
    @JsonName(name = "chat_id") val chatId: String
    @JsonName(name = "sender") val sender: MegaphoneUser?
    @JsonName(name = "type") val type: MessageType
    @JsonName(name = "status") val status: String
    @JsonName(name = "is_broadcast") val isBroadcast: Boolean
    /**
     * Typed as the interface itself, so a reply can carry its own replyTo and nest to any depth.
     */
    @JsonName(name = "reply_to") val replyTo: MegaphoneMessage?
    @JsonName(name = "created_at") val createdAt: String
    @JsonName(name = "broadcast_message_id") val broadcastMessageId: String?
    @JsonName(name = "medias") val medias: List<MegaphoneMedia>?
    @JsonName(name = "body") val body: String?
}
