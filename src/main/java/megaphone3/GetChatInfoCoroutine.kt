package megaphone3

import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MegaphoneChatViewModel.getChatInfoCoroutine(chatId: String) {
    repository.getChatInfo(chatId).collect(ChatInfoCollector(this))
}

private class ChatInfoCollector(
    private val viewModel: MegaphoneChatViewModel,
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        // Shares chatInfoLiveData with the user-id lookup, so whichever emits last is held.
        viewModel.chatInfoLiveData.value = value
    }
}
