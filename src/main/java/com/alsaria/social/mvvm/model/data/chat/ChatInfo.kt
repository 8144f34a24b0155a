package com.alsaria.social.mvvm.model.data.chat

import com.alsaria.auth.model.data.user.UserSimpleInfo
import com.squareup.moshi.Json as JsonName
import model.BaseModel

/**
 * 聊天室列表項目資訊
 */
data class ChatInfo(
    @JsonName(name = "chat_id") val chatId: String,
    @JsonName(name = "message") val message: MessageInfo?,
    @JsonName(name = "user") val user: UserSimpleInfo,
    @JsonName(name = "updated_at") override val createdAt: Long,
    @JsonName(name = "read_at") val readAt: Long?,
    @JsonName(name = "badge") val badge: Int,
) : BaseModel
