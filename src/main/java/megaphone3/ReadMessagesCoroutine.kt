/*
 * Marks a chat's messages as read through the repository, collecting the flow and storing each
 * Result in closeResult, and suspends until the flow completes.
 */
package megaphone3

import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MegaphoneChatViewModel.readMessagesCoroutine(chatId: String) {
    repository.readMessages(chatId).collect(ReadMessagesCollector(this))
}

private class ReadMessagesCollector(
    private val viewModel: MegaphoneChatViewModel,
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        viewModel.closeResult.value = value
    }
}
