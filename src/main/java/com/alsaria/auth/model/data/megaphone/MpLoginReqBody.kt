/*
 * Pairs an app id with a user-info string that is already encrypted.
 */
package com.alsaria.auth.model.data.megaphone

import com.squareup.moshi.Json as JsonName

data class MpLoginReqBody(
    @JsonName(name = "app_id")
    val appId: String,
    @JsonName(name = "encrypted_user_info")
    val encryptedUserInfo: String,
)
