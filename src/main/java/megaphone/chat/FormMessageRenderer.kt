package megaphone.chat

import androidx.compose.runtime.Composable
import app.chat.meetup.FormMessageItem
import app.chat.meetup.MegaphoneMessageRow
import com.alsaria.megaphone.mvvm.model.data.chat.FormMessage
import megaphone.callback.MegaphoneChatCallback

object FormMessageRenderer {
    /**
     * The message row (date header unless the previous row has the same date, avatar faded for a
     * continuous sender) around the form card.
     */
    @Composable
    fun render(
        formMessage: FormMessage,
        userId: String?,
        isContinuous: Boolean,
        isShowingSameDate: Boolean,
        listener: MegaphoneChatCallback,
        sendFormClickEvent: () -> Unit
    ) {
        MegaphoneMessageRow(
            megaphoneMessage = formMessage,
            currentUserId = userId,
            isFaded = isContinuous,
            hideDate = isShowingSameDate,
            listener = listener
        ) {
            FormMessageItem(
                formMessage = formMessage,
                listener = listener,
                sendFormClickEvent = sendFormClickEvent
            )
        }
    }
}
