/*
 * Moshi login request body: app id plus encrypted user info.
 */
package com.alsaria.megaphone.mvvm.model.data.auth

import com.squareup.moshi.Json

data class LoginReqBody(
    @Json(name = "app_id") val appId: String,
    @Json(name = "encrypted_user_info") val encryptedUserInfo: String,
)
