/*
 * Opens the image viewer through the sent-message holder's listener; null tags skip the call.
 */
package app.dating.ui

class ImageTagAction(val tags: List<String>?, val holder: DatingSentMessageViewHolder) : () -> Unit {
    override fun invoke() {
        tags?.let(holder.listener::showImageViewer)
    }
}
