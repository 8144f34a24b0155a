package app.post.ui

import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.content.lists.CalraBex
import app.extension.layoutInflater
import com.alsaria.social.databinding.HolderDepartmentBinding

/**
 * One row of the department picker: the entry's name, marked when it is the selected one. A tap
 * reports the row's entry to [listener].
 */
class DepartmentViewHolder(parent: ViewGroup) :
    BindingViewHolder<HolderDepartmentBinding>(
        HolderDepartmentBinding.inflate(parent.layoutInflater, parent, false)
    ) {

    /** Called with the row's entry on a tap; set by the adapter. */
    var listener: ((CalraBex) -> Unit)? = null

    fun act(isSelected: Boolean, department: CalraBex) {
        binding.tvTitle.setText(department.valueResId)
        binding.llBackground.isSelected = isSelected
        binding.tvTitle.isSelected = isSelected
        binding.root.setOnClickListener { ClickCallbackAction(this, department).invoke() }
    }
}
