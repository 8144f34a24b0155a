package com.alsaria.megaphone.mvvm.model.data.chat

import com.alsaria.auth.model.data.megaphone.MegaphoneUser
import com.alsaria.megaphone.mvvm.model.data.auth.MegaphoneMedia
import json.JsonName
import app.model2.MessageType

/**
 * Body and medias are nullable here, so callers must handle messages without text or media.
 */
interface MegaphoneMessage {
    @JsonName("message_id") val messageId: String
    @JsonName("chat_id") val chatId: String
    @JsonName("sender") val sender: MegaphoneUser?
    @JsonName("type") val type: MessageType
    @JsonName("status") val status: String
    @JsonName("is_broadcast") val isBroadcast: Boolean
    /**
     * replyTo is itself a MegaphoneMessage, so a reply can nest further replies.
     */
    @JsonName("reply_to") val replyTo: MegaphoneMessage?
    @JsonName("created_at") val createdAt: String
    @JsonName("broadcast_message_id") val broadcastMessageId: String?
    @JsonName("medias") val medias: List<MegaphoneMedia>?
    @JsonName("body") val body: String?
}
