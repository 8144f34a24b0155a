/*
 * Holds one chat message whose JSON fields are mapped by Moshi through snake_case key names,
 * implementing the shared MegaphoneMessage contract.
 */
package com.alsaria.megaphone.mvvm.model.data.chat

import com.alsaria.auth.model.data.megaphone.MegaphoneUser
import com.alsaria.megaphone.mvvm.model.data.auth.MegaphoneMedia
import com.squareup.moshi.Json as JsonName
import app.model2.MessageType

/**
 * The sender, replyTo, broadcastMessageId, medias and body properties are nullable, so those keys
 * may be null. The replyTo property nests another MegaphoneMessage, which lets replies chain. The
 * createdAt property stays an unparsed String.
 */
data class ImageMessage(
    @JsonName(name = "message_id") override val messageId: String,
    @JsonName(name = "chat_id") override val chatId: String,
    @JsonName(name = "sender") override val sender: MegaphoneUser?,
    @JsonName(name = "type") override val type: MessageType,
    @JsonName(name = "status") override val status: String,
    @JsonName(name = "is_broadcast") override val isBroadcast: Boolean,
    @JsonName(name = "reply_to") override val replyTo: MegaphoneMessage?,
    @JsonName(name = "created_at") override val createdAt: String,
    @JsonName(name = "broadcast_message_id") override val broadcastMessageId: String?,
    @JsonName(name = "medias") override val medias: List<MegaphoneMedia>?,
    @JsonName(name = "body") override val body: String?
) : MegaphoneMessage
