package com.obtefen.gale.mvvm.model.remoteconfig

import ds.q_2

/**
 * Each property is filled from the JSON key named in its annotation; for example,
 * android_version_le fills androidVersion.
 */
data class AppUpdateInfoData(
    @q_2(name = "id")
    val id: String,
    @q_2(name = "android_version_le")
    val androidVersion: String,
    @q_2(name = "title")
    val title: String,
    @q_2(name = "message")
    val message: String,
    @q_2(name = "media")
    val media: String,
    @q_2(name = "url")
    val url: String,
    @q_2(name = "type")
    val type: Int,
    @q_2(name = "repeat_sec")
    val repeatSec: Long
    )
