/*
 * Asks the repository to delete a message and collects its flow, writing each emitted Result into
 * deleteResult, and suspends until the flow completes.
 */
package megaphone3

import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MegaphoneChatViewModel.deleteMessageCoroutine(messageId: String) {
    repository.deleteMessage(messageId).collect(DeleteMessageCollector(this))
}

private class DeleteMessageCollector(
    private val viewModel: MegaphoneChatViewModel,
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        viewModel.deleteResult.value = value
    }
}
