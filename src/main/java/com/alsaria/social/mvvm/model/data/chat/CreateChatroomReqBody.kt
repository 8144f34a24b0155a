package com.alsaria.social.mvvm.model.data.chat

import com.squareup.moshi.Json as JsonName

/**
 * 建立聊天室請求
 */
data class CreateChatroomReqBody(@JsonName(name = "user_id") val userId: String)
