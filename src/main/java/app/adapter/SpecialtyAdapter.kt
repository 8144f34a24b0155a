/*
 * Lists Specialty entries, and each row shows the name DepartmentEntries.getDisplayName gives for
 * item.specialty. onCreateViewHolder inflates rows from HolderSocialSpecialtyItemBinding, and
 * onBindViewHolder fills them using the holder's hostScreen. Diffing treats items with equal
 * specialty values as one row and compares their contents with equals.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extension.layoutInflater
import app.social.holder.SocialSpecialtyHolder
import com.alsaria.auth.model.data.user.Specialty
import com.alsaria.social.databinding.HolderSocialSpecialtyItemBinding
import department.DepartmentEntries

class SpecialtyAdapter :
    ListAdapter<Specialty, RecyclerView.ViewHolder>(SpecialtyDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder comes from onCreateViewHolder below. The local name
        // shadows the parameter.
        val holder = holder as SocialSpecialtyHolder
        val binding = holder.binding
        val item = getItem(position)

        // hostScreen must be set before binding, or !! throws here.
        binding.tvSpeciality.text = DepartmentEntries.getDisplayName(
            holder.hostScreen!!,
            item.specialty
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SocialSpecialtyHolder(
            HolderSocialSpecialtyItemBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
        )
    }

    class SpecialtyDiffCallback : DiffUtil.ItemCallback<Specialty>() {
        override fun areItemsTheSame(
            oldItem: Specialty,
            newItem: Specialty
        ): Boolean {
            // The specialty value is the row's identity. Two entries with the same specialty count
            // as one item to DiffUtil.
            return oldItem.specialty == newItem.specialty
        }

        override fun areContentsTheSame(
            oldItem: Specialty,
            newItem: Specialty
        ): Boolean {
            return oldItem == newItem
        }

    }
}
