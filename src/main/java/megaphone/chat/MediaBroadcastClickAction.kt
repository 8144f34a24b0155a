/*
 * Click callback for a received message's media that hands the media URLs to the listener and, for
 * broadcasts, logs a picture-click event.
 */
package megaphone.chat

import com.alsaria.megaphone.mvvm.model.data.auth.MegaphoneMedia
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage
import megaphone.analytics.BroadcastInteractionEvent

internal class MediaBroadcastClickAction(private val mediaList: List<MegaphoneMedia>?, private val holder: MegaphoneReceivedViewHolder, private val message: MegaphoneMessage):
() -> Unit {
    override fun invoke() {
        // A null list becomes empty, so nothing happens. For example, two media yield two URLs,
        // and the event reports the second.
        val cellMedia = mediaList?.map { it.url }.orEmpty()
        if (cellMedia.isNotEmpty()) {
            holder.listener.onMessageListLoaded(cellMedia)
        }
        if (cellMedia.isNotEmpty()) {
            // A missing broadcast id or user id is logged as an empty string, and the logger comes
            // from the holder's analyticLazy.
            if (message.isBroadcast) {
                holder.analyticLazy.value.logEvent(
                    BroadcastInteractionEvent(
                        message.broadcastMessageId.orEmpty(),
                        holder.chatViewModel.getLocalUserInfo()?.userId.orEmpty(),
                        cellMedia.last(),
                        BroadcastInteractionEvent.BroadcastAction.ClickPicture
                    )
                )
            }
        }
    }
}
