/*
 * Create-post event recording the category string and the anonymous flag as properties.
 */
package payloads

class CreatePostEvent(category: String, anonymous: Boolean) : AnalyticsEvent(
    EventName.createPost,
    mapOf("category" to category, "anonymous" to anonymous)
)
