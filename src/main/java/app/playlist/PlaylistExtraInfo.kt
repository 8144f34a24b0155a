package app.playlist

import com.alsaria.social.mvvm.model.data.playlist.PlaylistData

/**
 * Holds playlist data with an isSaved flag that can change in place.
 */
data class PlaylistExtraInfo(
        val playlist: PlaylistData,
        var isSaved: Boolean
)
