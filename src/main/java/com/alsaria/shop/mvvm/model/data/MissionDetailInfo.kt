package com.alsaria.shop.mvvm.model.data

import json.JsonName
import app.models.MissionAction
import app.models.PromotionType

/**
 * JSON field names come from each JsonName. Only missionId, title and progress are non-nullable;
 * every other field may be null.
 */
data class MissionDetailInfo(
    @JsonName("mission_id") val missionId: String,
    @JsonName("title") val title: String,
    @JsonName("subtitle") val subtitle: String?,
    @JsonName("type") val type: PromotionType?,
    @JsonName("param_id") val paramId: String?,
    @JsonName("action") val action: MissionAction?,
    @JsonName("level") val level: List<Int>?,
    @JsonName("awards") val awards: Int?,
    @JsonName("coins") val coins: Int?,
    @JsonName("expired_at") val expiredAt: Long?,
    @JsonName("progress") val progress: MissionProgress
)
