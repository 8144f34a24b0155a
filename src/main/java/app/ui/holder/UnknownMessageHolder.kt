/*
 * Shows a message whose type cannot be displayed; clicking it shows a toast saying the message is
 * unknown.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import app.extension.showToast
import com.obtefen.gale.R
import com.torletia.core.databinding.HolderUnknownMessageTypeBinding

/**
 * The binding comes from a reflective call to its static inflate(LayoutInflater, ViewGroup,
 * boolean) with attachToParent false, so the parent adds the view itself.
 */
abstract class UnknownMessageHolder(parent: ViewGroup) :
    BindingViewHolder<HolderUnknownMessageTypeBinding>(HolderUnknownMessageTypeBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(
            null, parent.layoutInflater, parent, false
        ) as HolderUnknownMessageTypeBinding)
 {
    /** A message type this version cannot show: tells the user so. */
    fun onUnknownMessageClick() {
        // With no host screen, nothing is shown.
        hostScreen?.let { it.showToast(it.getString(R.string.message_unknown)) }
    }
}
