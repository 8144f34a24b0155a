/*
 * Collects the repository's deleteMessage flow for one message id and writes each emission to
 * deleteMessageResult.
 */
package chat.viewmodel

import kotlinx.coroutines.flow.collect

class DeleteMessageJob(private val viewModel: SocialChatViewModel,
                       private val messageId: String) {

    suspend fun run() {
        viewModel.repo.deleteMessage(messageId).collect {
            viewModel.deleteMessageResult.value = it
        }
    }
}
