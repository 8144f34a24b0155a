package com.alsaria.ad.mvvm.model.data

import com.squareup.moshi.Json

// 公告
data class AnnouncementInfoData(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "message") val message: String,
    @Json(name = "media") val media: String,
    @Json(name = "url") val url: String,
    @Json(name = "type") val type: Int,
    @Json(name = "repeat_sec") val repeatSec: Long,
    @Json(name = "weight") val weight: Int
)
