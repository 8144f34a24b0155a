package app.notification3

/**
 * The kind of entity a playlist (favourites) item holds. [value] is the wire text of the
 * "type" field, matched case-insensitively by the social Moshi adapter.
 */
enum class PlaylistEntityType(val value: String) {
    Post("post"),
}
