/*
 * Row holder for the add-poll-option entry; its binding is inflated reflectively, and act() then
 * wires the add icon to a click handler.
 */
package app.post.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import com.alsaria.social.databinding.HolderAddPollOptionBinding
import social.callback.ItemActionCallback

/**
 * The binding comes from the binding class's static inflate called by reflection, with
 * attachToParent false so the row is not attached to parent here.
 */
class AddPollOptionViewHolder(parent: ViewGroup, val listener: ItemActionCallback) :
    BindingViewHolder<HolderAddPollOptionBinding>(
        HolderAddPollOptionBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType,
            )
            .invoke(null, parent.layoutInflater, parent, false) as HolderAddPollOptionBinding,
    ) {

    /**
     * Nothing is wired until act() is called, so a freshly constructed holder ignores taps;
     * ivAdd's handler is PollOptionDismissAction, which calls listener.onDismiss().
     */
    fun act() {
        binding.ivAdd.throttleClick(function = PollOptionDismissAction(this))
    }
}
