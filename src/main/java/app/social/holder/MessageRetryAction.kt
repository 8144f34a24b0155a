/*
 * Callback that hands its captured message to the owning sent-message holder's listener via
 * onMessageStatusUpdated, passing true for both flags.
 */
package app.social.holder

import com.alsaria.social.mvvm.model.data.chat.MessageInfo

internal class MessageRetryAction(
    private val owner: SocialSentMessageViewHolder,
    private val messageInfo: MessageInfo,
) : () -> Unit {
    override fun invoke() {
        owner.listener.onMessageStatusUpdated(messageInfo, true, true)
    }
}
