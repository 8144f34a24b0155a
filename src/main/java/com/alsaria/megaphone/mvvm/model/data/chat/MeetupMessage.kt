package com.alsaria.megaphone.mvvm.model.data.chat

import com.alsaria.auth.model.data.megaphone.MegaphoneUser
import com.alsaria.megaphone.mvvm.model.data.auth.MegaphoneMedia
import json.JsonName
import app.model2.MessageType
import java.time.LocalDateTime

/**
 * Meetup fields follow the MegaphoneMessage overrides. Every parameter after medias has a default
 * except endAt and bannerUrl, so a constructor call must pass them even when null. referenceId is
 * nullable yet defaults to an empty string. createdAt stays a String while startAt and endAt are
 * LocalDateTime.
 */
data class MeetupMessage(
    @JsonName("message_id") override val messageId: String,
    @JsonName("chat_id") override val chatId: String,
    @JsonName("sender") override val sender: MegaphoneUser?,
    @JsonName("type") override val type: MessageType,
    @JsonName("status") override val status: String,
    @JsonName("is_broadcast") override val isBroadcast: Boolean,
    @JsonName("reply_to") override val replyTo: MegaphoneMessage?,
    @JsonName("created_at") override val createdAt: String,
    @JsonName("broadcast_message_id") override val broadcastMessageId: String?,
    @JsonName("medias") override val medias: List<MegaphoneMedia> = listOf(),
    @JsonName("body") override val body: String = "",
    @JsonName("reference_id") val referenceId: String? = "",
    @JsonName("title") val title: String = "",
    @JsonName("start_at") val startAt: LocalDateTime? = null,
    @JsonName("end_at") val endAt: LocalDateTime?,
    @JsonName("fee") val fee: MegaphoneFee? = null,
    @JsonName("banner_url") val bannerUrl: String?,
    @JsonName("tags") val tags: List<String> = listOf(),
    @JsonName("link") val link: String = ""
) : MegaphoneMessage
