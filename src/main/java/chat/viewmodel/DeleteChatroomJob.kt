/*
 * Collects the repository's deleteChatroom flow for one chatroom id, writing each emission into
 * the view model's deleteChatroomResult.
 */
package chat.viewmodel

import kotlinx.coroutines.flow.collect

class DeleteChatroomJob(private val viewModel: SocialChatViewModel,
                        private val chatroomId: String) {

    suspend fun run() {
        viewModel.repo.deleteChatroom(chatroomId).collect {
            viewModel.deleteChatroomResult.value = it
        }
    }
}
