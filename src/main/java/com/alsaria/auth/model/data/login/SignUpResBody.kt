/*
 * Maps a sign-up JSON response. The user record under "data" is required, while
 * "in_review_android" and "company" may be null.
 */
package com.alsaria.auth.model.data.login

import com.torletia.base.mvvm.model.data.rate.Company
import com.alsaria.auth.model.data.user.UserDetailInfo
import com.squareup.moshi.Json as JsonName

data class SignUpResBody (
    @JsonName(name = "data") val data: UserDetailInfo,
    @JsonName(name = "in_review_android") val inReviewAndroid: String?,
    @JsonName(name = "company") val company: Company?
)
