/*
 * Post-show event whose single property is the post id, stored under "post_id".
 */
package payloads

class PostShowEvent(postId: String) : AnalyticsEvent(
    EventName.postShow,
    properties = mapOf("post_id" to postId)
)
