/*
 * Saves updated user details to local storage, then tells the analytics center that user info was
 * updated.
 */
package com.alsaria.auth.model.repo

import com.alsaria.auth.model.data.user.UserDetailInfo

class UpdateLocalUserInfoFlow(
        private val authRepository: AuthRepository,
        private val userDetailInfo: UserDetailInfo,
) {

    suspend operator fun invoke() {
        authRepository.local.updateUserDetailInfo(userDetailInfo)
        authRepository.analyticCenter.onUserInfoUpdated()
    }
}
