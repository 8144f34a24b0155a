/*
 * Click-video event whose only property is the post id, stored under "post_id".
 */
package payloads

class ClickVideoEvent(postId: String) : AnalyticsEvent(
    EventName.clickVideo,
    properties = mapOf("post_id" to postId)
)
