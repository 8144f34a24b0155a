/*
 * Collects the repository's readMessages flow for one chat id, writing each emission into
 * readResult.
 */
package chat.viewmodel

import kotlinx.coroutines.flow.collect

class ReadMessagesJob(private val viewModel: SocialChatViewModel,
                      private val chatId: String) {

    suspend fun run() {
        viewModel.repo.readMessages(chatId).collect {
            viewModel.readResult.value = it
        }
    }
}
