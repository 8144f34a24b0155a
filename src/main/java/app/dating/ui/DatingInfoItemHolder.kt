package app.dating.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.base3.BaseDeslaBindingViewHolder
import app.dating.info.ItemOption
import app.dating.viewmodel.DatingEditViewModel
import app.extension.layoutInflater
import com.obtefen.desla.databinding.HolderDatingInfoItemBinding
import kotlin.jvm.internal.FunctionAdapter

class DatingInfoItemHolder(
    parent: ViewGroup,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: DatingEditViewModel
) : BaseDeslaBindingViewHolder<HolderDatingInfoItemBinding>(
    // Inflates the binding through its generated static inflate method
    HolderDatingInfoItemBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, parent.layoutInflater, parent, false) as HolderDatingInfoItemBinding
) {
    /**
     * Adapts a DatingInfoTitleUpdater so it can be registered as a LiveData Observer.
     */
    class LiveDataObserverWrapper(
        val function: DatingInfoTitleUpdater
    ) : Observer<ItemOption?>, FunctionAdapter {
        override fun onChanged(value: ItemOption?) = function.invoke(value)

        // Two wrappers are equal when they delegate to the same function
        override fun equals(other: Any?): Boolean {
            // Equality follows the wrapped updater, so a new wrapper around the same updater
            // counts as the same observer.
            return other is Observer<*> && other is FunctionAdapter
                    && function == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Uses only the wrapped function, matching equals.
         */
        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    private var titleObserver: LiveDataObserverWrapper? = null

    /**
     * Shows the option's title and follows the selected option of the section: the row is
     * highlighted while it is the selected one. Tapping the row selects it.
     */
    fun bindData(option: ItemOption) {
        binding.tvTitle.text = option.getTitle(hostScreen!!)
        titleObserver?.let { viewModel.selectedItem.removeObserver(it) }
        val observer = LiveDataObserverWrapper(DatingInfoTitleUpdater(option, binding, this))
        titleObserver = observer
        viewModel.selectedItem.observe(lifecycleOwner, observer)
        binding.llRoot.throttleClick { viewModel.select(option) }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
