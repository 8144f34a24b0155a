/*
 * Collects the repository's chat-info flow for a user id and writes each Result into
 * chatInfoLiveData, the same holder the chat-id lookup fills, so observers see whichever arrived
 * last.
 */
package megaphone3

import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneChatInfo
import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MegaphoneChatViewModel.getChatInfoWithUserIdCoroutine(userId: String) {
    repository.getChatInfoWithUserId(userId).collect(ChatInfoWithUserIdCollector(this))
}

private class ChatInfoWithUserIdCollector(
    private val viewModel: MegaphoneChatViewModel,
) : FlowCollector<Result<MegaphoneChatInfo>> {
    override suspend fun emit(value: Result<MegaphoneChatInfo>) {
        viewModel.chatInfoLiveData.value = value
    }
}
