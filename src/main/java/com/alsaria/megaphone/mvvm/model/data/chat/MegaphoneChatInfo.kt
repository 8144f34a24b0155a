/*
 * Holds one chat's summary decoded from JSON. The JsonName alias is Moshi's Json annotation, which
 * binds each property to its snake_case key.
 */
package com.alsaria.megaphone.mvvm.model.data.chat

import com.alsaria.auth.model.data.megaphone.MegaphoneUser
import com.squareup.moshi.Json as JsonName

/**
 * lastMessage, lastSeenAt and receiver may be null. The status and timestamp values stay as raw
 * strings.
 */
data class MegaphoneChatInfo(
    @JsonName(name = "chat_id") val chatId: String,
    @JsonName(name = "last_message") val lastMessage: MegaphoneMessage?,
    @JsonName(name = "last_seen_at") val lastSeenAt: String?,
    @JsonName(name = "receiver") val receiver: MegaphoneUser?,
    @JsonName(name = "sender_id") val senderId: String,
    @JsonName(name = "unread_count") val unreadCount: Int,
    @JsonName(name = "status") val status: String
)
