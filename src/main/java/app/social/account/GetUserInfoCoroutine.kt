/*
 * Fetches user info for userId and stores every emitted result through GetUserInfoCollector.
 */
package app.social.account

internal suspend fun getUserInfoCoroutine(
    viewModel: SocialAccountViewModel,
    userId: String
) {
    viewModel.authRepository.getUserInfo(userId).collect(
        GetUserInfoCollector(viewModel)
    )
}
