/*
 * An action that reports the message's sender to onSenderClicked and does nothing when there is no
 * sender.
 */
package app.social.holder

import com.alsaria.social.mvvm.model.data.chat.MessageInfo

class MessageSenderClickHandler(
    private val message: MessageInfo,
    private val chatListener: ChatReceivedViewHolder
) : () -> Unit {
    override fun invoke() {
        // The !! after this check relies on sender not changing between the two reads.
        if (message.sender != null) {
            val sender = message.sender!!
            chatListener.listener.onSenderClicked(sender)
        }
    }
}
