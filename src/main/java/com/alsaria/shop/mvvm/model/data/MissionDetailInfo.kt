/*
 * Holds one mission decoded from JSON, with each property bound to a snake_case key through
 * Moshi's Json annotation and its progress nested as a MissionProgress.
 */
package com.alsaria.shop.mvvm.model.data

import com.squareup.moshi.Json as JsonName
import app.models.MissionAction
import app.models.PromotionType

/**
 * Only missionId, title and progress are non-nullable, so every other field may be null.
 */
data class MissionDetailInfo(
    @JsonName(name = "mission_id") val missionId: String,
    @JsonName(name = "title") val title: String,
    @JsonName(name = "subtitle") val subtitle: String?,
    @JsonName(name = "type") val type: PromotionType?,
    @JsonName(name = "param_id") val paramId: String?,
    @JsonName(name = "action") val action: MissionAction?,
    @JsonName(name = "level") val level: List<Int>?,
    @JsonName(name = "awards") val awards: Int?,
    @JsonName(name = "coins") val coins: Int?,
    @JsonName(name = "expired_at") val expiredAt: Long?,
    @JsonName(name = "progress") val progress: MissionProgress
)
