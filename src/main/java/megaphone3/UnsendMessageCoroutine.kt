/*
 * Copies each Result from the repository's unsend flow into unsendResult until the flow completes;
 * collect runs in the caller's context, which must be the main thread for value assignment.
 */
package megaphone3

internal suspend fun MegaphoneChatViewModel.unsendMessageCoroutine(messageId: String) {
    repository.unsendMessage(messageId).collect {
        unsendResult.value = it
    }
}
