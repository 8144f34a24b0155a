/*
 * Renders a received meetup message through MeetupMessageRenderer. It supplies the local user id
 * (null with no local user), the row flags, the holder's listener and a broadcast click action.
 */
package megaphone.chat

import androidx.compose.runtime.Composable
import com.alsaria.megaphone.mvvm.model.data.chat.MeetupMessage

@Composable
fun MeetupMessageContent(
    holder: MeetupMessageViewHolder,
    message: MeetupMessage,
    isContinuous: Boolean,
    isShowingSameDate: Boolean,
) {
    MeetupMessageRenderer.render(
        meetupMessage = message,
        userId = holder.chatViewModel.getLocalUserInfo()?.userId,
        isContinuous = isContinuous,
        isShowingSameDate = isShowingSameDate,
        sendMeetupClickEvent = MeetupBroadcastClickAction(message, holder),
        listener = holder.listener
    )
}
