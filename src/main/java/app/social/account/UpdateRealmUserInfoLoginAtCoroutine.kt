package app.social.account

/**
 * loginAt is passed unchanged, and the call suspends until the update flow completes.
 */
internal suspend fun updateRealmUserInfoLoginAtCoroutine(
    viewModel: SocialAccountViewModel,
    userId: String,
    loginAt: Long
) {
    viewModel.authRepository.updateRealmUserInfoLoginAt(userId, loginAt).collect(
        UpdateRealmUserInfoLoginAtCollector(viewModel)
    )
}
