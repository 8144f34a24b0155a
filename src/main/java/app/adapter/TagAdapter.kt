/*
 * Shows tags through a ListAdapter, which diffs each submitted list against the previous one with
 * TagDiffCallback and binds the current item to a TagHolder.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.social.holder.TagHolder
import com.alsaria.social.mvvm.model.data.news.TagData
import social.callback.TagCallback

internal class TagAdapter(
    private val listener: TagCallback
) : ListAdapter<TagData, RecyclerView.ViewHolder>(TagDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TagHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TagHolder).bind(getItem(position))
    }

    /**
     * Two tags count as the same item only when they are equal as whole objects. A matched pair
     * counts as unchanged when their tag values match.
     */
    class TagDiffCallback : DiffUtil.ItemCallback<TagData>() {
        override fun areItemsTheSame(oldItem: TagData, newItem: TagData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TagData, newItem: TagData): Boolean {
            return oldItem.tag == newItem.tag
        }
    }

}
