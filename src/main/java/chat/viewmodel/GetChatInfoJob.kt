/*
 * Collects the repository's getChatInfo flow for one chat id, writing each emission into
 * chatInfoResult.
 */
package chat.viewmodel

import kotlinx.coroutines.flow.collect

class GetChatInfoJob(private val viewModel: SocialChatViewModel,
                     private val chatId: String) {

    suspend fun run() {
        viewModel.repo.getChatInfo(chatId).collect {
            viewModel.chatInfoResult.value = it
        }
    }
}
