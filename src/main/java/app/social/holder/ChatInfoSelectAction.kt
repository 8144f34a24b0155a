/*
 * Callback that, when invoked, passes its captured ChatInfo to the owning ChatInfoHolder's
 * listener through onChatSelected.
 */
package app.social.holder

import com.alsaria.social.mvvm.model.data.chat.ChatInfo

private class ChatInfoSelectAction(
    private val owner: ChatInfoHolder,
    private val chatInfo: ChatInfo,
) : () -> Unit {
    override fun invoke() {
        owner.listener.onChatSelected(chatInfo)
    }
}
