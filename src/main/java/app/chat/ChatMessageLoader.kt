/*
 * Pulls the chat's messages from the activity's view model repository and hands each emitted value
 * to the activity's paging adapter.
 */
package app.chat

import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneChatInfo
import com.alsaria.megaphone.mvvm.view.chat.MpChatroomActivity

internal class ChatMessageLoader(private val activity: MpChatroomActivity, private val chatInfo: MegaphoneChatInfo) {

    /**
     * Keeps suspending while the message flow emits, so the caller's coroutine scope decides when
     * loading stops.
     */
    suspend fun load() {
        activity.viewModel.repository.getChatMessages(chatInfo.chatId).collect {
            activity.chatMessagePagingAdapter.submitData(it)
        }
    }
}
