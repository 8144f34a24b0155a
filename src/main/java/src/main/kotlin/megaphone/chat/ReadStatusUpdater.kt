/*
 * Toggles the read and delivered labels of a sent message by comparing the chat's last-seen time
 * with the message's creation time.
 */
package megaphone.chat

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.chat.messages.createdAtInTimestamp
import com.alsaria.megaphone.databinding.HolderMegaphoneSentMessageBinding
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneChatInfo
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage
import java.time.Instant

internal class ReadStatusUpdater(
    private val binding: HolderMegaphoneSentMessageBinding,
    private val showRead: Boolean,
    private val message: MegaphoneMessage,
    private val showDelivered: Boolean
) {
    /**
     * Instant.parse throws on a malformed lastSeenAt, and the division drops milliseconds, so
     * 1,999 ms becomes 1.
     */
    fun update(chatInfo: MegaphoneChatInfo) {
        // Last seen time in epoch seconds, 0 when never seen
        val readAt = chatInfo.lastSeenAt?.let { Instant.parse(it).toEpochMilli() / 1000 } ?: 0L
        // Hidden here still keeps its layout space.
        binding.tvReadMessage.isInvisible = !(showRead && readAt >= message.createdAtInTimestamp)
        // Hidden here removes the view from layout.
        binding.tvReadMessage2.isVisible = showDelivered && readAt >= message.createdAtInTimestamp
    }
}
