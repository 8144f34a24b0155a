/*
 * Collects the repository's chat info flow into chatInfoResult, emission by emission.
 */
package app.dating.viewmodel

internal suspend fun DatingChatViewModel.chatInfo(chatId: String) {
    repository.getChatInfo(chatId).collect {
        chatInfoResult.value = it
    }
}
