/*
 * Click callback that hands this message's replyTo value to the sent holder's listener.
 */
package megaphone.chat

import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage

private class ReplyClickAction2(private val holder: MegaphoneSentViewHolder, private val message: MegaphoneMessage) : () -> Unit {
    override fun invoke() {
        holder.listener.onMessageReceived(message.replyTo)
    }
}
