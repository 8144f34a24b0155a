/*
 * Displays CalraBex items through ListAdapter, which diffs each submitted list with
 * DepartmentDiffCallback, and tracks one selected item. Each new DepartmentViewHolder gets a
 * DepartmentSelectForwarder, so a tap in any row stores the item in selectedDepartment and rebinds
 * every row.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.lists.CalraBex
import app.post.ui.DepartmentViewHolder

class DepartmentAdapter : ListAdapter<CalraBex, RecyclerView.ViewHolder>(DepartmentDiffCallback()) {

    var selectedDepartment: CalraBex? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Selection is matched with ==, so isSelected is true only for an item equal to the stored
        // one, and a null selection marks no row.
        val isSelected = item == selectedDepartment
        (holder as DepartmentViewHolder).act(isSelected = isSelected, department = item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = DepartmentViewHolder(parent)
        viewHolder.listener = DepartmentSelectForwarder(this)
        return viewHolder
    }

    class DepartmentDiffCallback : DiffUtil.ItemCallback<CalraBex>() {
        override fun areItemsTheSame(oldItem: CalraBex, newItem: CalraBex): Boolean {
            return oldItem.value == newItem.value
        }

        override fun areContentsTheSame(oldItem: CalraBex, newItem: CalraBex): Boolean {
            // Items with the same value but a different valueResId are kept as the same item but
            // bound again.
            return oldItem.value == newItem.value && oldItem.valueResId == newItem.valueResId
        }
    }

}
