/*
 * Shows a section-title row in a list: the factory inflates the binding for a parent, and bind
 * looks up a string resource and puts it in the title.
 */
package app.post.ui

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.image.BindingViewHolder
import app.extension.layoutInflater
import com.alsaria.social.databinding.HolderCategoryHeaderItemBinding

class CategoryHeaderHolder(
    binding: HolderCategoryHeaderItemBinding
) : BindingViewHolder<HolderCategoryHeaderItemBinding>(binding) {

    companion object {
        @JvmField
        val viewType=0
    }

    object Factory {
        @JvmStatic
        fun create(
            parent: ViewGroup
        ): CategoryHeaderHolder {
            // attachToRoot is false because the list, not the inflater, adds the row view to its
            // parent.
            return CategoryHeaderHolder(
                parent.layoutInflater.let { inflater ->
                    HolderCategoryHeaderItemBinding.inflate(inflater, parent, false)
                }
            )
        }
    }

    /**
     * Shows the section title; a null resource leaves the title empty.
     */
    fun bind(titleRes: Int?) {
        binding.tvTitle.text = titleRes?.let { binding.root.context.getString(it) }
    }
}
