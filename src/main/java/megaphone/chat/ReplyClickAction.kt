/*
 * Click callback that passes the message's replyTo value to the holder listener's
 * onMessageReceived.
 */
package megaphone.chat

import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage

internal class ReplyClickAction(private val holder: MegaphoneReceivedViewHolder,
                       private val message: MegaphoneMessage):
() -> Unit  {
    override fun invoke() {
      holder.listener.onMessageReceived(message.replyTo)
    }
}
