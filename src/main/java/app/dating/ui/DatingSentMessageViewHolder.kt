/*
 * Row holder for a sent chat message. It inflates its binding reflectively and keeps the chat view
 * model, the lifecycle coroutine scope and the listener for callers. It is the holder that
 * MessageClickAction, MessageLongClickAction and RefreshCallback call into.
 */
package app.dating.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import app.base3.BaseDeslaBindingViewHolder
import listener.ChatMessageListener
import app.extension.layoutInflater
import app.text.createMarkwon
import app.dating.viewmodel.DatingChatViewModel
import com.obtefen.desla.databinding.HolderDatingSentChatMessageBinding

class DatingSentMessageViewHolder(
    parent: ViewGroup,
    val chatViewModel: DatingChatViewModel,
    val listener: ChatMessageListener,
    val coroutineScope: LifecycleCoroutineScope
) : BaseDeslaBindingViewHolder<HolderDatingSentChatMessageBinding>(
    // The binding is inflated through its generated static inflate method.
    HolderDatingSentChatMessageBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, parent.layoutInflater, parent, false) as HolderDatingSentChatMessageBinding
) {
    /**
     * Built by createMarkwon on first access only, so hostScreen must be non-null by then or it
     * throws.
     */
    val lazyViewModel by lazy {
        createMarkwon(hostScreen!!)
    }

    companion object {
        const val viewType: Int = 0
    }
}
