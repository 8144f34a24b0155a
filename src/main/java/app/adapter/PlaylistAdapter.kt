/*
 * Shows PlaylistEntityData items through a ListAdapter whose item type is Any, leaving all row
 * drawing to PlaylistEntityViewHolder.bindPlaylistEntity. Items given through submitList are cast
 * to PlaylistEntityData when bound or diffed, so the list must hold only that type.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.post.ui.PlaylistEntityViewHolder
import com.alsaria.social.mvvm.model.data.playlist.PlaylistEntityData
import social.callback.PlaylistEntityCallback

class PlaylistAdapter(private val listener: PlaylistEntityCallback) :
    ListAdapter<Any, RecyclerView.ViewHolder>(PlaylistDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as PlaylistEntityViewHolder) {
            bindPlaylistEntity(getItem(position) as PlaylistEntityData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlaylistEntityViewHolder(parent, listener)

    class PlaylistDiffCallback : DiffUtil.ItemCallback<Any>() {
        // Identity is the pair of type and paramId, so two entries with the same paramId but
        // different types are separate rows.
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val playlistEntity = oldItem as PlaylistEntityData
            val newEntity = newItem as PlaylistEntityData
            return playlistEntity.type == newEntity.type && playlistEntity.paramId == newEntity.paramId
        }

        // Contents are compared with ==, so whether a row rebinds depends on the equals of
        // PlaylistEntityData.
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem as PlaylistEntityData == newItem as PlaylistEntityData
        }
    }
}
