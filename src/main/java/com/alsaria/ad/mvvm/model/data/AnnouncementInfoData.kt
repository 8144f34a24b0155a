package com.alsaria.ad.mvvm.model.data

import ds.q_2

// 公告
data class AnnouncementInfoData(
    @q_2(name = "id") val id: Int,
    @q_2(name = "title") val title: String,
    @q_2(name = "message") val message: String,
    @q_2(name = "media") val media: String,
    @q_2(name = "url") val url: String,
    @q_2(name = "type") val type: Int,
    @q_2(name = "repeat_sec") val repeatSec: Long,
    @q_2(name = "weight") val weight: Int
)
