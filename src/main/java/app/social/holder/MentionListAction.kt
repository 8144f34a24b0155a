/*
 * Callback that passes the captured mention list to the owner's listener through onMessagesLoaded,
 * and does nothing when the list is null.
 */
package app.social.holder

internal class MentionListAction(
    private val mentions: List<String>?,
    private val owner: SocialSentMessageViewHolder,
) : () -> Unit {
    override fun invoke() {
        mentions?.let {
            owner.listener.onMessagesLoaded(it)
        }
    }
}
