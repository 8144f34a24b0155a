/*
 * Response of the get-me call, holding the user's detail info and an optional in_review_android
 * string.
 */
package com.alsaria.auth.model.data.login

import com.alsaria.auth.model.data.user.UserDetailInfo
import com.squareup.moshi.Json as JsonName

data class GetMeResponseBody(

    @JsonName(name = "data")
    val data: UserDetailInfo,

    @JsonName(name = "in_review_android")
    val inReviewAndroid: String?
)
