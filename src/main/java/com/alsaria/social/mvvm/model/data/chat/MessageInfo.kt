package com.alsaria.social.mvvm.model.data.chat

import com.alsaria.auth.model.data.user.UserSimpleInfo
import ui.datepicker.DateTimeUtils
import com.squareup.moshi.Json as JsonName
import model.BaseModel

/**
 * 聊天訊息資訊
 */
data class MessageInfo(
    @JsonName(name = "message_id") val messageId: String,
    @JsonName(name = "sender") val sender: UserSimpleInfo?,
    @JsonName(name = "message") val message: String?,
    @JsonName(name = "type") val type: Int,
    @JsonName(name = "medias") val medias: List<String>?,
    @JsonName(name = "created_at") override val createdAt: Long,
    @JsonName(name = "reply_message") val replyMessage: MessageInfo?,
    @JsonName(name = "unsent") val unsent: Boolean,
    @JsonName(name = "reply_deleted") val replyDeleted: Boolean,
    @JsonName(name = "reply_unsent") val replyUnsent: Boolean,
) : BaseModel {
    /**
     * 取出格式化的日期
     */
    val displayDate
        get() = DateTimeUtils.formatDateTime(
            dateTime = DateTimeUtils.fromEpochSeconds(epochSeconds = createdAt),
            pattern = "MM月dd日"
        )

    /**
     * 取出格式化的時間
     */
    val displayTime
        get() = DateTimeUtils.formatDateTime(
            dateTime = DateTimeUtils.fromEpochSeconds(epochSeconds = createdAt),
            pattern = "HH:mm"
        )
}
