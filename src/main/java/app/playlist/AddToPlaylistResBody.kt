package app.playlist

import com.alsaria.social.mvvm.model.data.playlist.PlaylistData

/**
 * Immutable holder pairing playlist data with an isSaved flag.
 */
data class AddToPlaylistResBody(
        val playlistData: PlaylistData,
        val isSaved: Boolean
)
