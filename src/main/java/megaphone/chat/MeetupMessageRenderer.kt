package megaphone.chat

import androidx.compose.runtime.Composable
import app.chat.meetup.MeetupMessageCard
import app.chat.meetup.MessageBubble
import com.alsaria.megaphone.mvvm.model.data.chat.MeetupMessage
import megaphone.callback.MegaphoneChatCallback

object MeetupMessageRenderer {
    /**
     * The message bubble (date header unless the previous row has the same date, avatar hidden for
     * a continuous sender) around the meetup card.
     */
    @Composable
    fun render(
        meetupMessage: MeetupMessage,
        userId: String?,
        isContinuous: Boolean,
        isShowingSameDate: Boolean,
        sendMeetupClickEvent: () -> Unit,
        listener: MegaphoneChatCallback
    ) {
        MessageBubble(
            megaphoneMessage = meetupMessage,
            currentUserId = userId,
            hideAvatar = isContinuous,
            hideDate = isShowingSameDate,
            listener = listener
        ) {
            MeetupMessageCard(
                meetupMessage = meetupMessage,
                sendMeetupClickEvent = sendMeetupClickEvent,
                listener = listener
            )
        }
    }
}
