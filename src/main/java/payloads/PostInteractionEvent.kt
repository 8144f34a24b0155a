package payloads

/**
 * The "vote_title" key is always present and maps to null when voteTitle is null.
 */
class PostInteractionEvent(postId: String, type: InteractionAction, voteTitle: String?) : AnalyticsEvent(
    EventName.postInteraction,
    properties = mapOf("type" to type.name, "post_id" to postId, "vote_title" to voteTitle)
) {
    /**
     * The action for post interaction.
     *
     * * **Like**: like this post
     * * **Collect**: collect this post
     * * **Vote**: vote on this post
     * * **Share**: share this post
     * * **Reply**: post a comment on this post
     */
    sealed class InteractionAction(val name: String) {
        /**
         * The quoted string, not the object name, becomes the "type" value, so editing it changes
         * the recorded data.
         */
        data object Like: InteractionAction("like")
        data object Collect: InteractionAction("collect")
        data object Vote: InteractionAction("vote")
        data object Share: InteractionAction("share")
        data object Reply: InteractionAction("reply")
    }
}
