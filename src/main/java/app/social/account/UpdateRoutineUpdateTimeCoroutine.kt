/*
 * Triggers the repository's routine update-time flow and forwards its results to
 * UpdateRoutineUpdateTimeCollector.
 */
package app.social.account

internal suspend fun updateRoutineUpdateTimeCoroutine(
    viewModel: SocialAccountViewModel
) {
    viewModel.authRepository.updateRoutineUpdateTime().collect(
        UpdateRoutineUpdateTimeCollector(viewModel)
    )
}
