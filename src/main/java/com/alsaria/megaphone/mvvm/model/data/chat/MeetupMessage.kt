/*
 * Describes a meetup message in a chat, mapped to snake_case JSON keys through Moshi's Json
 * annotation. It fills the shared MegaphoneMessage contract through the overridden fields and adds
 * meetup details such as title, schedule, fee, banner, tags and link.
 */
package com.alsaria.megaphone.mvvm.model.data.chat

import com.alsaria.auth.model.data.megaphone.MegaphoneUser
import com.alsaria.megaphone.mvvm.model.data.auth.MegaphoneMedia
import com.squareup.moshi.Json as JsonName
import app.model2.MessageType
import java.time.LocalDateTime

/**
 * Medias, body, title, tags and link default to empty, while startAt and fee default to null.
 * referenceId defaults to an empty string even though it is nullable. endAt and bannerUrl have no
 * default, so every constructor call must supply them.
 */
data class MeetupMessage(
    @JsonName(name = "message_id") override val messageId: String,
    @JsonName(name = "chat_id") override val chatId: String,
    @JsonName(name = "sender") override val sender: MegaphoneUser?,
    @JsonName(name = "type") override val type: MessageType,
    @JsonName(name = "status") override val status: String,
    @JsonName(name = "is_broadcast") override val isBroadcast: Boolean,
    @JsonName(name = "reply_to") override val replyTo: MegaphoneMessage?,
    @JsonName(name = "created_at") override val createdAt: String,
    @JsonName(name = "broadcast_message_id") override val broadcastMessageId: String?,
    @JsonName(name = "medias") override val medias: List<MegaphoneMedia> = listOf(),
    @JsonName(name = "body") override val body: String = "",
    @JsonName(name = "reference_id") val referenceId: String? = "",
    @JsonName(name = "title") val title: String = "",
    @JsonName(name = "start_at") val startAt: LocalDateTime? = null,
    @JsonName(name = "end_at") val endAt: LocalDateTime?,
    @JsonName(name = "fee") val fee: MegaphoneFee? = null,
    @JsonName(name = "banner_url") val bannerUrl: String?,
    @JsonName(name = "tags") val tags: List<String> = listOf(),
    @JsonName(name = "link") val link: String = ""
) : MegaphoneMessage
