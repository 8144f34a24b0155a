package com.alsaria.megaphone.mvvm.model.data.chat

import com.alsaria.auth.model.data.megaphone.MegaphoneUser
import json.JsonName

/**
 * Chat summary from JSON; lastMessage, lastSeenAt and receiver may be absent and stay null.
 */
data class MegaphoneChatInfo(
    @JsonName("chat_id") val chatId: String,
    @JsonName("last_message") val lastMessage: MegaphoneMessage?,
    @JsonName("last_seen_at") val lastSeenAt: String?,
    @JsonName("receiver") val receiver: MegaphoneUser?,
    @JsonName("sender_id") val senderId: String,
    @JsonName("unread_count") val unreadCount: Int,
    @JsonName("status") val status: String
)
