/*
 * Callback that, when invoked, passes its captured ChatInfo to the owning ChatInfoHolder's
 * listener as the selected chat.
 */
package app.social.holder

import com.alsaria.social.mvvm.model.data.chat.ChatInfo

private class ChatInfoOpenAction(
    private val owner: ChatInfoHolder,
    private val chatInfo: ChatInfo,
) : () -> Unit {
    override fun invoke() {
        owner.listener.onChatSelected(chatInfo)
    }
}
