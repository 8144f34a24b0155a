package megaphone.chat

import com.alsaria.megaphone.mvvm.model.data.chat.FormMessage
import androidx.compose.runtime.Composer

/**
 * Takes the message before the holder, the reverse of the meetup content constructor.
 */
class FormMessageContent(
    private val message: FormMessage,
    private val holder: FormMessageViewHolder,
    private val isMine: Boolean,
    private val isHighlighted: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when inputs are marked unchanged and skipping is allowed; changed = 3 gives
        // 3, so it renders.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        } else {
            // The flags passed here evaluate to 8.
            FormMessageRenderer.render(
                formMessage = message,
                userId = holder.chatViewModel.getLocalUserInfo()?.userId,
                isMine = isMine,
                isHighlighted = isHighlighted,
                listener = holder.listener,
                sendFormClickEvent = FormBroadcastClickAction(message, holder),
                composer = composer,
                changed = 8.or(0).or(0).or(0)
            )
        }
    }

}
