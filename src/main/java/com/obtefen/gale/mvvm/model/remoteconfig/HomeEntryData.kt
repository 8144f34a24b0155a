/*
 * One home-page entry that Moshi parses from the top_entries JSON array; RemoteConfigFetcher also
 * hard-codes two of them as fallbacks.
 */
package com.obtefen.gale.mvvm.model.remoteconfig

import com.squareup.moshi.Json

data class HomeEntryData(
    @Json(name = "key")
    val key: String,
    @Json(name = "value")
    val value: String,
    @Json(name = "zh_name")
    val zhName: String,
    @Json(name = "en_name")
    val enName: String,
    @Json(name = "paging")
    val paging: Boolean
)
