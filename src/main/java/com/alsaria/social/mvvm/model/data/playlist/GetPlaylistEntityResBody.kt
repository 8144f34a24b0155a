/*
 * Moshi response body for one playlist: its summary under "info", a nullable entry list, and a
 * count.
 */
package com.alsaria.social.mvvm.model.data.playlist

import com.squareup.moshi.Json as JsonName

data class GetPlaylistEntityResBody(
    @JsonName(name = "info")
    val info: PlaylistData,
    @JsonName(name = "data")
    val data: List<PlaylistEntityData>?,
    @JsonName(name = "count")
    val count: Int,
)
