/*
 * A no-argument action that reports its message to the holder listener's onMessageStatusUpdated,
 * passing false for both flags.
 */
package app.social.holder

import com.alsaria.social.mvvm.model.data.chat.MessageInfo

class ChatMessageCopyAction(
    private val message: MessageInfo,
    private val chatListener: ChatReceivedViewHolder
) : () -> Unit {
    override fun invoke() {
        chatListener.listener.onMessageStatusUpdated(message, false, false)
    }
}
