/*
 * Shows the sent message's read marker once the chat's readAt is at or after the message's
 * creation time.
 */
package app.dating.ui

import androidx.core.view.isVisible
import com.obtefen.desla.databinding.HolderDatingSentChatMessageBinding
import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo

class SentMessageReadState(
    private val binding: HolderDatingSentChatMessageBinding,
    private val messageInfo: DatingMessageInfo
) {
    suspend operator fun invoke(chatInfo: DatingChatInfo?) {
        // A null chat counts as readAt 0, which hides the marker for any positive createdAt.
        val readAt = chatInfo?.readAt ?: 0L
        with(binding.tvReadMessage) {
            isVisible = readAt >= messageInfo.createdAt
        }
    }
}
