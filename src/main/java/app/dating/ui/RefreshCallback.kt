/*
 * Callback that tells the sent-message holder's listener the chat state changed.
 */
package app.dating.ui

class RefreshCallback(private val holder: DatingSentMessageViewHolder) : Function0<Unit> {
    override operator fun invoke() {
        holder.listener.onChatStateChanged()
    }
}
