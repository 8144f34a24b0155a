/*
 * Callback that sends the captured message's replyMessage, not the message itself, to the owner's
 * listener as the selected message.
 */
package app.social.holder

import com.alsaria.social.mvvm.model.data.chat.MessageInfo

internal class ReplyMessageAction(
    private val owner: SocialSentMessageViewHolder,
    private val messageInfo: MessageInfo,
) : () -> Unit {
    override fun invoke() {
        owner.listener.onMessageSelected(messageInfo.replyMessage)
    }
}
