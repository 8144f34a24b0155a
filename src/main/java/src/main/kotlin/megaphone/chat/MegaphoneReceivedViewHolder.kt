/*
 * View holder for a received megaphone chat message. It inflates its binding without attaching it
 * to the parent, keeps the bound message, and builds a createMarkwon renderer only when first
 * needed. It is tagged with view type 1.
 */
package megaphone.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import app.extension.layoutInflater
import app.text.createMarkwon
import com.alsaria.megaphone.databinding.HolderMegaphoneReceivedMessageBinding
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage
import megaphone.callback.MegaphoneChatCallback
import megaphone3.MegaphoneChatViewModel
import ui.base.ModelBindingSheet

internal class MegaphoneReceivedViewHolder(
    parent: ViewGroup,
    val chatViewModel: MegaphoneChatViewModel,
    val listener: MegaphoneChatCallback
) : ModelBindingSheet<HolderMegaphoneReceivedMessageBinding>(
    // The binding is created through its generated static inflate(LayoutInflater, ViewGroup, Boolean)
    HolderMegaphoneReceivedMessageBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, parent.layoutInflater, parent, false) as HolderMegaphoneReceivedMessageBinding
) {

    /**
     * Null until a message is stored here.
     */
    var message: MegaphoneMessage? = null

    /**
     * Built on first access, not at construction; hostScreen must be non-null by then or the !!
     * throws.
     */
    val lazyContent = lazy { createMarkwon(hostScreen!!) }

    companion object {
        /**
         * Differs from SENT_VIEW_TYPE (0), so received and sent rows can be told apart.
         */
        const val RECEIVED_VIEW_TYPE = 1
    }
}
