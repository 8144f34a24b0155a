/*
 * Lists unsent post backups through a ListAdapter. Each submitted list is diffed against the
 * previous one with UnsentPostDiffCallback, and each entry is bound to an UnsentPostHolder that
 * reports clicks to the news callback.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.post.model.PostBackupInfo
import app.post.ui.UnsentPostHolder
import social.callback.NewsCallback

class UnsentPostAdapter(
    private val clickListener: NewsCallback
) : ListAdapter<PostBackupInfo, RecyclerView.ViewHolder>(UnsentPostDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UnsentPostHolder(parent, clickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UnsentPostHolder).bind(getItem(position)!!)
    }

    class UnsentPostDiffCallback : DiffUtil.ItemCallback<PostBackupInfo>() {
        // A backup is identified by its save time and backup type
        override fun areItemsTheSame(oldItem: PostBackupInfo, newItem: PostBackupInfo): Boolean {
            return oldItem.saveAt == newItem.saveAt && oldItem.backupType == newItem.backupType
        }

        override fun areContentsTheSame(oldItem: PostBackupInfo, newItem: PostBackupInfo): Boolean {
            // Full equality decides whether a matched backup is rebound. For example, two entries
            // with equal saveAt and backupType but a different other field are treated as one item
            // and rebound.
            return oldItem == newItem
        }
    }

}
