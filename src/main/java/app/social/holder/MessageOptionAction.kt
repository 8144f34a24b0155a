/*
 * Callback that reports its captured message to the owning sent-message holder's listener through
 * onMessageStatusUpdated, with both flags set to true.
 */
package app.social.holder

import com.alsaria.social.mvvm.model.data.chat.MessageInfo

internal class MessageOptionAction(
    private val owner: SocialSentMessageViewHolder,
    private val messageInfo: MessageInfo,
) : () -> Unit {
    override fun invoke() {
        owner.listener.onMessageStatusUpdated(messageInfo, true, true)
    }
}
