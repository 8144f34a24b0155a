/*
 * Opens the image viewer through the holder's listener with the tags list; null tags skip the
 * call.
 */
package app.dating.ui

class ImageListClickAction(val tags: List<String>?, val holder: ReceivedChatMessageHolder) :
    () -> Unit {
    override fun invoke() {
        tags?.let(holder.listener::showImageViewer)
    }
}
