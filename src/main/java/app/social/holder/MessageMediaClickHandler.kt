/*
 * An action that hands the media URLs to onMessagesLoaded; null URLs make the !! throw.
 */
package app.social.holder

class MessageMediaClickHandler(
    private val chatListener: ChatReceivedViewHolder,
    private val mediaUrls: List<String>?
) : () -> Unit {
    override fun invoke() {
        chatListener.listener.onMessagesLoaded(mediaUrls!!)
    }
}
