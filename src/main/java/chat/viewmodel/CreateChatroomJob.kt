/*
 * Collects the repository's createChatroom flow for one name and stores every emitted result in
 * createChatroomResult.
 */
package chat.viewmodel

import kotlinx.coroutines.flow.collect

class CreateChatroomJob(private val viewModel: SocialChatViewModel,
                        private val name: String) {

    suspend fun run() {
        viewModel.repo.createChatroom(name).collect {
            viewModel.createChatroomResult.value = it
        }
    }
}
