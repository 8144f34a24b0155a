/*
 * Compose-backed view holder holding the chat view model and callback that the meetup message
 * composables and the meetup click action read.
 */
package megaphone.chat

import androidx.compose.ui.platform.ComposeView
import megaphone.callback.MegaphoneChatCallback
import megaphone3.MegaphoneChatViewModel
import ui.base.KoinViewHolder

class MeetupMessageViewHolder(
    val composeView: ComposeView,
    val chatViewModel: MegaphoneChatViewModel,
    val listener: MegaphoneChatCallback
) : KoinViewHolder(composeView) {

    companion object{const val VIEW_TYPE = 0}
}
