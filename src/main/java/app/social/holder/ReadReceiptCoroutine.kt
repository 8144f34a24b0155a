/*
 * Sets the visibility of the two read labels on a sent message; each label also depends on its own
 * flag.
 */
package app.social.holder

import androidx.core.view.isVisible
import com.alsaria.social.databinding.HolderSocialSentChatMessageBinding
import com.alsaria.social.mvvm.model.data.chat.ChatInfo
import com.alsaria.social.mvvm.model.data.chat.MessageInfo

internal fun updateReadReceipts(
    chatInfo: ChatInfo?,
    binding: HolderSocialSentChatMessageBinding,
    canReply: Boolean,
    messageInfo: MessageInfo,
    isAsker: Boolean,
) {
    // A missing chat counts as readAt 0. A message is read when readAt is at or after createdAt,
    // so createdAt 1000 with readAt 1000 shows the labels.
    val readAt = chatInfo?.readAt ?: 0L
    // 可以回覆的狀態下才會顯示已讀
    binding.tvReadMessage.isVisible =
        canReply && readAt >= messageInfo.createdAt
    // 顯示提問者劃記的標籤
    binding.tvReadMessage2.isVisible =
        isAsker && readAt >= messageInfo.createdAt
}
