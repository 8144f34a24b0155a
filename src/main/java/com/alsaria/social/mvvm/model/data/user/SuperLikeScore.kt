/*
 * Pairs a user with an optional score, mapped from JSON by Moshi.
 */
package com.alsaria.social.mvvm.model.data.user

import com.alsaria.auth.model.data.user.UserSimpleInfo
import com.squareup.moshi.Json as JsonName

data class SuperLikeScore (
    @JsonName(name = "user")
    val user: UserSimpleInfo,
    @JsonName(name = "score")
    val score: Int?
)
