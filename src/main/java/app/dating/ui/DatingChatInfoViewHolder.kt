/*
 * Row holder for a chat-info item. It inflates its binding reflectively from the parent and keeps
 * the listener that click actions such as ChatInfoAction and ChatInfoDeleteAction read. Callers
 * can also set the content line's text and color through it.
 */
package app.dating.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.base3.BaseDeslaBindingViewHolder
import app.dating.info.ChatInfoListener
import app.extension.layoutInflater
import com.obtefen.desla.databinding.HolderDatingChatInfoBinding

class DatingChatInfoViewHolder(
    parent: ViewGroup,
    val listener: ChatInfoListener
) : BaseDeslaBindingViewHolder<HolderDatingChatInfoBinding>(
    // The binding is inflated through its generated static inflate method.
    HolderDatingChatInfoBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, parent.layoutInflater, parent, false) as HolderDatingChatInfoBinding
) {
    /**
     * Forwards to the view's throttleClick extension, so callers can attach actions through the
     * holder.
     */
    fun throttleClick(view: View, action: () -> Unit) {
        view.throttleClick(function = action)
    }

    companion object {
        const val viewType: Int = 0
    }

    fun setContentText(@ColorRes colorIndex: Int, text: String?) {
        binding.run {
            tvContent.text = text
            // The color id is resolved against hostScreen, which must be non-null here or the call
            // throws.
            tvContent.setTextColor(ContextCompat.getColor(hostScreen!!, colorIndex))
        }
    }
}
