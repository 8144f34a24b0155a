package app.viewmodel.coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the draft of [userId]; launched by the create-post screen when the user discards it.
 */
class DeleteDraftContinuation(
    private val viewModel: PostViewModel,
    private val userId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repo.deleteDraft(userId)
    }
}
