/*
 * Sends a request body to a chat through the repository and collects the flow, writing each Result
 * into initResult, and the call suspends until the flow finishes.
 */
package megaphone3

import com.alsaria.megaphone.mvvm.model.data.chat.SendMegaphoneChatMessageReqBody
import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MegaphoneChatViewModel.sendMessageCoroutine(
    chatId: String,
    body: SendMegaphoneChatMessageReqBody,
) {
    repository.sendMessage(chatId, body).collect(SendMessageCollector(this))
}

private class SendMessageCollector(
    private val viewModel: MegaphoneChatViewModel,
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        viewModel.initResult.value = value
    }
}
