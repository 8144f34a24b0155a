/*
 * Moshi maps one JSON object onto these eight non-null fields by their @Json names;
 * RemoteConfigFetcher reads it from the launch_popout_with_version string.
 */
package com.obtefen.gale.mvvm.model.remoteconfig

import com.squareup.moshi.Json

data class AppUpdateInfoData(
    @Json(name = "id")
    val id: String,
    @Json(name = "android_version_le")
    val androidVersion: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "media")
    val media: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "type")
    val type: Int,
    @Json(name = "repeat_sec")
    val repeatSec: Long
    )
