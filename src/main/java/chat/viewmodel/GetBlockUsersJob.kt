/*
 * Collects the repository's block-user list flow, writing each emission into blockUsers.
 */
package chat.viewmodel

import kotlinx.coroutines.flow.collect

class GetBlockUsersJob(private val viewModel: SocialChatViewModel) {

    suspend fun run() {
        viewModel.repo.getBlockUsers().collect {
            viewModel.blockUsers.value = it
        }
    }
}
