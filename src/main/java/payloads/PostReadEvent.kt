package payloads

/**
 * This event has exactly two properties: "type" and "post_id".
 */
class PostReadEvent(postId: String, type: ReadAction) : AnalyticsEvent(
    EventName.postRead,
    properties = mapOf("type" to type.name, "post_id" to postId)
) {
    /**
     * The action for post reading.
     *
     * * **Comment**: browsing comments
     * * **ReadMore**: read more and view the full text
     * * **Picture**: view larger images
     */
    sealed class ReadAction (val name: String) {
        data object Comment: ReadAction("comment")
        /**
         * The recorded value is snake_case "read_more", not the object name.
         */
        data object ReadMore: ReadAction("read_more")
        data object Picture: ReadAction("picture")
    }
}
