package com.alsaria.megaphone.mvvm.model.data.auth

import ds.q_2

/**
 * Both fields are required non-null strings.
 */
data class LoginReqBody(
    @q_2(name = "app_id") val appId: String,
    @q_2(name = "encrypted_user_info") val encryptedUserInfo: String,
)
