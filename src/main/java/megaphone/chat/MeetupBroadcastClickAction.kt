/*
 * Click callback for a meetup message that logs a URL-click broadcast interaction through the
 * holder's view model, with the meetup link as the target.
 */
package megaphone.chat

import com.alsaria.megaphone.mvvm.model.data.chat.MeetupMessage
import megaphone.analytics.BroadcastInteractionEvent

class MeetupBroadcastClickAction(private val message: MeetupMessage, private val holder: MeetupMessageViewHolder):
() -> Unit {
    override fun invoke() {
        // Only broadcasts are logged, and an absent broadcast id or user id becomes an empty
        // string.
        if (message.isBroadcast) {
            holder.viewModel.logEvent(
                BroadcastInteractionEvent(
                    message.broadcastMessageId.orEmpty(),
                    holder.chatViewModel.getLocalUserInfo()?.userId.orEmpty(),
                    message.link,
                    BroadcastInteractionEvent.BroadcastAction.ClickUrl
                )
            )
        }
    }
}
