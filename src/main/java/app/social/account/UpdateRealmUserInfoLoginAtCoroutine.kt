package app.social.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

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

/**
 * Marks [userId] as the account logged in last (the account list dialog's switch); the result
 * arrives in switchAccountResult.
 */
fun SocialAccountViewModel.updateRealmUserInfoLoginAt(userId: String, loginAt: Long) {
    viewModelScope.launch { updateRealmUserInfoLoginAtCoroutine(this@updateRealmUserInfoLoginAt, userId, loginAt) }
}
