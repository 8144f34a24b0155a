/*
 * Watch-video event whose property map leaves out any empty id.
 */
package payloads

class WatchVideoEvent(postId: String, videoId: String): AnalyticsEvent(
    EventName.watchVideo,
    watchVideoParams(postId, videoId)
)

/**
 * Empty ids are skipped, so ("p1", "") yields only post_id, and two empty ids yield an empty map.
 */
private fun watchVideoParams(postId: String, videoId: String): Map<String, Any> {
    val paras: MutableMap<String, Any> = mutableMapOf()

    if (postId.isNotEmpty()) {
        paras["post_id"] = postId
    }

    if (videoId.isNotEmpty()) {
        paras["video_id"] = videoId
    }

    return paras
}
