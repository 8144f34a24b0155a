/*
 * Sends a user message, attaching the selected message's id if there is one, and posts each result
 * to sendUserMessageResult.
 */
package app.dating.viewmodel

internal suspend fun DatingChatViewModel.sendUserMessage(chatId: String, message: String, images: List<String>, questionId: String) {
    val messageId = messageInfo.value?.messageId
    repository.sendUserMessage(chatId, message, images, questionId, messageId).collect {
        sendUserMessageResult.value = it
    }
}
