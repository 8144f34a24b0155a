/*
 * Passes hasFinish straight to the repository's library update and sends each result to
 * UpdateAlsariaLibrariesCollector.
 */
package app.social.account

internal suspend fun updateAlsariaLibrariesCoroutine(
    viewModel: SocialAccountViewModel,
    hasFinish: Boolean
) {
    viewModel.authRepository.updateAlsariaLibrariesAndGetUserInfoWithExtra(hasFinish).collect(
        UpdateAlsariaLibrariesCollector(viewModel)
    )
}
