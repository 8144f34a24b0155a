/*
 * Close-video event carrying the post id and an integer seconds value, under "post_id" and
 * "time_in_second".
 */
package payloads

class CloseVideoEvent(postId: String, timeInSecond: Int) : AnalyticsEvent(
    EventName.closeVideo,
    properties = mapOf("post_id" to postId, "time_in_second" to timeInSecond)
)
