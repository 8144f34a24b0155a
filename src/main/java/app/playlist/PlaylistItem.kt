package app.playlist

/**
 * Sealed base for playlist entries, each with a type string and id.
 */
sealed class PlaylistItem(
        val type: String,
        open val id: String
)
