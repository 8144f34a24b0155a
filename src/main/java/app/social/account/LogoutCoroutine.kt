/*
 * Runs the repository logout flow and routes its results to LogoutCollector.
 */
package app.social.account

internal suspend fun logoutCoroutine(
    viewModel: SocialAccountViewModel
) {
    viewModel.authRepository.logout().collect(
        LogoutCollector(viewModel)
    )
}
