/*
 * Cancel menu callback that reports this message to the sent holder's listener, passing true as
 * the flag.
 */
package megaphone.chat

import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage

private class MessageMenuCancelAction(private val holder: MegaphoneSentViewHolder, private val message: MegaphoneMessage) : () -> Unit {
    override fun invoke() {
        holder.listener.onMessageStatusChanged(message, true)
    }
}
