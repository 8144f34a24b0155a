/*
 * Click callback that forwards its captured chat info to the holder's ChatInfoListener when
 * invoked.
 */
package megaphone.chat

import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneChatInfo

class ChatInfoClickAction(private val holder: ChatInfoViewHolder, private val chatInfo: MegaphoneChatInfo) :
  () -> Unit {
  override fun invoke() = holder.listener.onChatInfo(chatInfo)
}
