package app.playlist

import app.notification3.PlaylistEntityType

/**
 * Playlist item whose type is always the Post entity type's value.
 */
data class PostPlaylistItem(
        override val id: String
): PlaylistItem(PlaylistEntityType.Post.value, id) {

}
