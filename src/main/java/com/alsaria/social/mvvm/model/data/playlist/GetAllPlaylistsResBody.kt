/*
 * Moshi response body that carries a list of playlists under the "data" key.
 */
package com.alsaria.social.mvvm.model.data.playlist

import com.squareup.moshi.Json as JsonName

data class GetAllPlaylistsResBody(
    @JsonName(name = "data")
    val data: List<PlaylistData>,
)
