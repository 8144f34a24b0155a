/*
 * Click callback for a form message that logs a URL-click broadcast interaction through the
 * holder's view model.
 */
package megaphone.chat

import com.alsaria.megaphone.mvvm.model.data.chat.FormMessage
import megaphone.analytics.BroadcastInteractionEvent

class FormBroadcastClickAction(private val message: FormMessage, private val holder: FormMessageViewHolder):
() -> Unit {
    override fun invoke() {
        // Non-broadcast messages log nothing. A missing broadcast id or user id is sent as an
        // empty string, and the form's reference id is the target.
        if (message.isBroadcast) {
            holder.viewModel.logEvent(
                BroadcastInteractionEvent(
                    message.broadcastMessageId.orEmpty(),
                    holder.chatViewModel.getLocalUserInfo()?.userId.orEmpty(),
                    message.referenceId,
                    BroadcastInteractionEvent.BroadcastAction.ClickUrl
                )
            )
        }
    }
}
