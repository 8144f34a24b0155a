package com.alsaria.megaphone.mvvm.model.data.chat

import com.alsaria.auth.model.data.megaphone.MegaphoneUser
import com.alsaria.megaphone.mvvm.model.data.auth.MegaphoneMedia
import json.JsonName
import app.model2.MessageType

/**
 * Narrows body to a non-null String, which Kotlin permits when overriding a nullable interface
 * property; all other fields keep the interface's keys and types.
 */
data class PlainTextMessage(
    @JsonName("message_id")
    override val messageId: String,
    @JsonName("chat_id")
    override val chatId: String,
    @JsonName("sender")
    override val sender: MegaphoneUser?,
    @JsonName("type")
    override val type: MessageType,
    @JsonName("status")
    override val status: String,
    @JsonName("is_broadcast")
    override val isBroadcast: Boolean,
    @JsonName("reply_to")
    override val replyTo: MegaphoneMessage?,
    @JsonName("created_at")
    override val createdAt: String,
    @JsonName("broadcast_message_id")
    override val broadcastMessageId: String?,
    @JsonName("medias")
    override val medias: List<MegaphoneMedia>?,
    @JsonName("body")
    override val body: String,
) : MegaphoneMessage
