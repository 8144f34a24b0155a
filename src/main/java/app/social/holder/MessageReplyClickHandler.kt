/*
 * An action that sends the message's replyMessage, not the message itself, to the listener's
 * onMessageSelected.
 */
package app.social.holder

import com.alsaria.social.mvvm.model.data.chat.MessageInfo

class MessageReplyClickHandler(
    private val message: MessageInfo,
    private val chatListener: ChatReceivedViewHolder
) : () -> Unit {
    override fun invoke() {
        chatListener.listener.onMessageSelected(message.replyMessage)
    }
}
