/*
 * Renders a received form message through FormMessageRenderer. It passes the local user id, the
 * row flags, the holder's listener and a broadcast click action.
 */
package megaphone.chat

import androidx.compose.runtime.Composable
import com.alsaria.megaphone.mvvm.model.data.chat.FormMessage

/**
 * Takes the message before the holder, the reverse of the meetup content.
 */
@Composable
fun FormMessageContent(
    message: FormMessage,
    holder: FormMessageViewHolder,
    isContinuous: Boolean,
    isShowingSameDate: Boolean
) {
    // With no local user, userId is null. A new click action is built on each composition.
    FormMessageRenderer.render(
        formMessage = message,
        userId = holder.chatViewModel.getLocalUserInfo()?.userId,
        isContinuous = isContinuous,
        isShowingSameDate = isShowingSameDate,
        listener = holder.listener,
        sendFormClickEvent = FormBroadcastClickAction(message, holder)
    )
}
