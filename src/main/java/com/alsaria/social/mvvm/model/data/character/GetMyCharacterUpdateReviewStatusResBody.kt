package com.alsaria.social.mvvm.model.data.character

import app.enums.ReviewStatus
import com.squareup.moshi.Json as JsonName

/**
 * 獲取我的人設資料修改審核結果回應體
 */
data class GetMyCharacterUpdateReviewStatusResBody(
    @JsonName(name = "user_id") val userId: String,
    @JsonName(name = "license") val license: String?,
    @JsonName(name = "real_id") val realId: String?,
    @JsonName(name = "review_status") val reviewStatus: ReviewStatus
)
