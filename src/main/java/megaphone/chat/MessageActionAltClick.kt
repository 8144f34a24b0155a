/*
 * Click callback that reports its captured message to the holder's listener through
 * onMessageStatusChanged, passing false.
 */
package megaphone.chat

import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage

internal class MessageActionAltClick(private val holder: MegaphoneReceivedViewHolder,
                            private val message: MegaphoneMessage): () -> Unit {
  override fun invoke() {
    holder.listener.onMessageStatusChanged(message, false)
  }
}
