/*
 * Lists ItemOption rows, each shown by a DatingInfoItemHolder that receives the lifecycle owner
 * and the DatingEditViewModel when it is created. Rows arrive through ListAdapter's submitList,
 * and InfoDiffCallback decides which rows are kept, moved or rebound.
 */
package app.dating

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dating.info.ItemOption
import app.dating.ui.DatingInfoItemHolder
import app.dating.viewmodel.DatingEditViewModel
import androidx.lifecycle.LifecycleOwner as LifecycleHost

class InfoAdapter(
    private val lifecycleOwner: LifecycleHost,
    private val viewModel: DatingEditViewModel
) : ListAdapter<ItemOption, RecyclerView.ViewHolder>(InfoDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder shares the same lifecycle owner and view model; only the item bound to it
        // differs.
        return DatingInfoItemHolder(parent, lifecycleOwner, viewModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        (holder as DatingInfoItemHolder).bindData(data)
    }

    class InfoDiffCallback : DiffUtil.ItemCallback<ItemOption>() {
        override fun areItemsTheSame(oldItem: ItemOption, newItem: ItemOption): Boolean {
            // Identity uses ItemOption's equals. DiffUtil asks areContentsTheSame only for pairs
            // this returns true for, and that check then compares value alone.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ItemOption, newItem: ItemOption): Boolean {
            return oldItem.value == newItem.value
        }
    }
}
