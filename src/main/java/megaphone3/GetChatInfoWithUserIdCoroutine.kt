package megaphone3

import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MegaphoneChatViewModel.getChatInfoWithUserIdCoroutine(userId: String) {
    repository.getChatInfoWithUserId(userId).collect(ChatInfoWithUserIdCollector(this))
}

private class ChatInfoWithUserIdCollector(
    private val viewModel: MegaphoneChatViewModel,
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        // Writes the same chatInfoLiveData as getChatInfoCoroutine, so the latest emission from
        // either wins.
        viewModel.chatInfoLiveData.value = value
    }
}
