/*
 * Holder for a received chat message that keeps the chat message listener used by the reply,
 * sender, image and detail actions, and builds a markdown renderer when first needed.
 */
package app.dating.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base3.BaseDeslaBindingViewHolder
import listener.ChatMessageListener
import app.extension.layoutInflater
import app.text.createMarkwon
import com.obtefen.desla.databinding.HolderDatingReceivedChatMessageBinding

/**
 * Inflates the binding via reflection on the generated static inflate method, with attachToParent
 * false.
 */
class ReceivedChatMessageHolder(parent: ViewGroup, val listener: ChatMessageListener) :
    BaseDeslaBindingViewHolder<HolderDatingReceivedChatMessageBinding>(
        HolderDatingReceivedChatMessageBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflater, parent, false) as HolderDatingReceivedChatMessageBinding
    ) {

    /**
     * This is a Lazy object rather than a delegated property, so callers read
     * markdownRenderer.value; hostScreen must be non-null at that first read.
     */
    val markdownRenderer = lazy {
        createMarkwon(hostScreen!!)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
