/*
 * Marks a chat's messages read, posting each result to readMessagesResult.
 */
package app.dating.viewmodel

internal suspend fun DatingChatViewModel.readMessages(chatId: String) {
    repository.readMessages(chatId).collect {
        readMessagesResult.value = it
    }
}
