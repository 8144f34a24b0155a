/*
 * Row holder for a card frame that keeps the card listener so click actions such as
 * ConditionalSendAction can report a selected frame through it.
 */
package app.dating.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base3.BaseDeslaBindingViewHolder
import app.dating.CardListener
import app.extension.layoutInflater
import com.obtefen.desla.databinding.HolderDatingCardFrameBinding

/**
 * Inflates the binding by calling the generated static inflate method through reflection with
 * attachToParent false, leaving attachment to the list.
 */
class DatingCardFrameHolder(parent: ViewGroup, val listener: CardListener) :
    BaseDeslaBindingViewHolder<HolderDatingCardFrameBinding>(
        HolderDatingCardFrameBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflater, parent, false) as HolderDatingCardFrameBinding
    ) {
    companion object {
        const val VIEW_TYPE = 0

        /**
         * Factory that just calls the constructor, so callers can create the holder without naming
         * it.
         */
        fun from(parent: ViewGroup, listener: CardListener): DatingCardFrameHolder =
            DatingCardFrameHolder(parent, listener)
    }
}
