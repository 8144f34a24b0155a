/*
 * Collects the repository's chat-info flow for a chat id and stores each Result in
 * chatInfoLiveData, which the user-id lookup also writes, so the later write wins.
 */
package megaphone3

import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneChatInfo
import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MegaphoneChatViewModel.getChatInfoCoroutine(chatId: String) {
    repository.getChatInfo(chatId).collect(ChatInfoCollector(this))
}

private class ChatInfoCollector(
    private val viewModel: MegaphoneChatViewModel,
) : FlowCollector<Result<MegaphoneChatInfo>> {
    override suspend fun emit(value: Result<MegaphoneChatInfo>) {
        viewModel.chatInfoLiveData.value = value
    }
}
