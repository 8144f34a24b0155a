package megaphone.chat

import com.alsaria.megaphone.mvvm.model.data.chat.MeetupMessage
import androidx.compose.runtime.Composer

class MeetupMessageContent(
    private val holder: MeetupMessageViewHolder,
    private val message: MeetupMessage,
    private val isMine: Boolean,
    private val isHighlighted: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the caller marks the inputs unchanged and the composer allows skipping;
        // changed = 6 gives 6 and 11 = 2.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        } else {
            // The flags passed here evaluate to 8, since every or adds 0.
            MeetupMessageRenderer.render(
                meetupMessage = message,
                userId = holder.chatViewModel.getLocalUserInfo()?.userId,
                isMine = isMine,
                isHighlighted = isHighlighted,
                sendMeetupClickEvent = MeetupBroadcastClickAction(message, holder),
                listener = holder.listener,
                composer = composer,
                changed = 8.or(0).or(0).or(0)
            )
        }
    }
}
