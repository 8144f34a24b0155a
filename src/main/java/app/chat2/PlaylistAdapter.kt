/*
 * Shows paged PlaylistEntityData items in a RecyclerView, where every row is a
 * PlaylistEntityViewHolder that reports events to the given callback. Paging compares old and new
 * pages with PlaylistDiffCallback, which matches items by type plus paramId and rebinds a row only
 * when data equality fails.
 */
package app.chat2

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter as OrderAdapter
import app.post.ui.PlaylistEntityViewHolder
import com.alsaria.social.mvvm.model.data.playlist.PlaylistEntityData
import social.callback.PlaylistEntityCallback

class PlaylistAdapter(private val listener: PlaylistEntityCallback) :
    OrderAdapter<PlaylistEntityData, RecyclerView.ViewHolder>(PlaylistDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlaylistEntityViewHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PlaylistEntityViewHolder).apply {
            bindPlaylistEntity(getItem(position) as PlaylistEntityData)
        }
    }

    class PlaylistDiffCallback : DiffUtil.ItemCallback<PlaylistEntityData>() {
        override fun areItemsTheSame(oldItem: PlaylistEntityData, newItem: PlaylistEntityData): Boolean {
            // Two entries with the same paramId but a different type count as different items, so
            // both keys must match.
            return oldItem.type == newItem.type && oldItem.paramId == newItem.paramId
        }

        override fun areContentsTheSame(oldItem: PlaylistEntityData, newItem: PlaylistEntityData): Boolean {
            return oldItem == newItem
        }
    }
}
