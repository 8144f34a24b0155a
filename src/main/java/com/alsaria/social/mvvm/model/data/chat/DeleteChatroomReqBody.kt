package com.alsaria.social.mvvm.model.data.chat

import com.squareup.moshi.Json as JsonName

/**
 * 刪除聊天室之接收者請求
 */
data class DeleteChatroomReqBody(@JsonName(name = "receiver_id") val receiverId: String)
