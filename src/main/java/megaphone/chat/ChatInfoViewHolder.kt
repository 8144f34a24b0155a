/*
 * View holder for a chat info row whose binding is built by reflection. The holder exposes the
 * chat view model and listener so click actions such as ChatInfoClickAction can reach them.
 */
package megaphone.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import app.extension.layoutInflater
import com.alsaria.megaphone.databinding.HolderMegaphoneChatInfoBinding
import megaphone.callback.ChatInfoListener
import megaphone3.MegaphoneChatViewModel
import ui.base.ModelBindingSheet

class ChatInfoViewHolder(
  parent: ViewGroup,
  val chatViewModel: MegaphoneChatViewModel,
  val listener: ChatInfoListener
) : ModelBindingSheet<HolderMegaphoneChatInfoBinding>(parent.inflateBinding()) {

  companion object {

    const val VIEW_TYPE = 0

    /**
     * Finds the binding class's static inflate(LayoutInflater, ViewGroup, Boolean) and calls it
     * with false, so the inflated row is not attached to the parent.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun ViewGroup.inflateBinding(): HolderMegaphoneChatInfoBinding =
      HolderMegaphoneChatInfoBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, layoutInflater, this, false) as HolderMegaphoneChatInfoBinding
  }
}
