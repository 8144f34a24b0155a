/*
 * Forwards each unsend result from the repository into unsendResult.
 */
package app.dating.viewmodel

internal suspend fun DatingChatViewModel.unsendMessage(messageId: String) {
    repository.unsendMessage(messageId).collect {
        unsendResult.value = it
    }
}
