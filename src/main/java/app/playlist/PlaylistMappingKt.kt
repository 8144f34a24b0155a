package app.playlist

import app.notification3.PlaylistEntityType
import com.alsaria.social.mvvm.model.data.playlist.PlaylistEntityData

/**
 * A null type gives null, and a Post type gives a PostPlaylistItem built from paramId.
 */
fun PlaylistEntityData.toPlaylistItem(): PlaylistItem? {
    return when (type ?: return null) {
        PlaylistEntityType.Post -> PostPlaylistItem(paramId)
    }
}
