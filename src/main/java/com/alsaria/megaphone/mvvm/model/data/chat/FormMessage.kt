package com.alsaria.megaphone.mvvm.model.data.chat

import com.alsaria.auth.model.data.megaphone.MegaphoneUser
import com.alsaria.megaphone.mvvm.model.data.auth.MegaphoneMedia
import com.squareup.moshi.Json as JsonName
import java.time.LocalDateTime
import app.model2.MessageType

/**
 * Chat message that carries form data.
 *
 * @property submittedAt time when message is submitted.
 */
data class FormMessage(
    @JsonName(name = "message_id") override val messageId: String,
    @JsonName(name = "chat_id") override val chatId: String,
    @JsonName(name = "sender") override val sender: MegaphoneUser?,
    @JsonName(name = "type") override val type: MessageType,
    @JsonName(name = "status") override val status: String,
    @JsonName(name = "is_broadcast") override val isBroadcast: Boolean,
    @JsonName(name = "reply_to") override val replyTo: MegaphoneMessage?,
    @JsonName(name = "created_at") override val createdAt: String,
    @JsonName(name = "broadcast_message_id") override val broadcastMessageId: String?,
    @JsonName(name = "description") val description: String?,
    @JsonName(name = "end_at") val endAt: LocalDateTime?,
    @JsonName(name = "reference_id") val referenceId: String = "",
    @JsonName(name = "fee") val fee: MegaphoneFee?,
    @JsonName(name = "tags") val tags: List<String> = emptyList(),
    @JsonName(name = "title") val title: String = "",
    @JsonName(name = "submitted_at") val submittedAt: LocalDateTime?,
    @JsonName(name = "banner_url") val bannerUrl: String?,
    @JsonName(name = "medias") override val medias: List<MegaphoneMedia> = emptyList(),
    @JsonName(name = "body") override val body: String = "",
) : MegaphoneMessage
