/*
 * Compose-backed view holder carrying the chat view model and callback that the form message
 * composables and click action read.
 */
package megaphone.chat

import androidx.compose.ui.platform.ComposeView
import megaphone.callback.MegaphoneChatCallback
import megaphone3.MegaphoneChatViewModel
import ui.base.KoinViewHolder

class FormMessageViewHolder(
    val composeView: ComposeView,
    val chatViewModel: MegaphoneChatViewModel,
    val listener: MegaphoneChatCallback
) : KoinViewHolder(composeView) {

    companion object{const val VIEW_TYPE = 0}
}
