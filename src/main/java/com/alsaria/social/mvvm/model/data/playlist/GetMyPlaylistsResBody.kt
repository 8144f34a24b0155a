/*
 * Moshi response body that pairs a playlist list under "data" with a separate "info" object
 * holding a count.
 */
package com.alsaria.social.mvvm.model.data.playlist

import com.squareup.moshi.Json as JsonName

data class GetMyPlaylistsResBody(
    @JsonName(name = "info")
    val info: Info,
    @JsonName(name = "data")
    val data: List<PlaylistData>,
) {
    data class Info(
        @JsonName(name = "count")
        val count: Int,
    )
}
