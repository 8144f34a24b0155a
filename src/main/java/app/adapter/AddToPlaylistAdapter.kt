/*
 * Lists playlists as checkboxes below a fixed add-playlist row at position 0, with each box
 * checked when its PlaylistExtraInfo has isSaved set. The items field is a plain var that every
 * count and bind reads, so callers must notify the adapter after replacing it. A change to a
 * checkbox goes to a PlaylistCheckedListener for that holder and playlist, and a tap on the top
 * row goes to AddPlaylistClickAction.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.playlist.PlaylistExtraInfo
import app.extension.throttleClick
import app.post.ui.AddPlaylistClickAction
import app.post.ui.AddPlaylistViewHolder
import app.post.ui.PlaylistCheckedListener
import app.post.ui.PlaylistItemViewHolder
import social.callback.PlaylistCallback

class AddToPlaylistAdapter(
    private val listener: PlaylistCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<PlaylistExtraInfo> = emptyList()

    // One extra row at the top for the "add playlist" entry
    override fun getItemCount(): Int = items.size + 1

    // View type 2 is the "add playlist" entry, 1 is a playlist row
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            2
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> {
                // The index is shifted by one for the add row, so position 1 reads items[0].
                val playlistExtraInfo = items[position - 1]
                val itemHolder = holder as PlaylistItemViewHolder
                with(itemHolder.binding) {
                    val playlist = playlistExtraInfo.playlist
                    val isSaved = playlistExtraInfo.isSaved
                    cbAddToPlaylist.text = playlist.name
                    // Detach the listener so restoring the checked state does not trigger it
                    cbAddToPlaylist.setOnCheckedChangeListener(null)
                    cbAddToPlaylist.isChecked = isSaved
                    // A new listener on each bind ties changes to the playlist now at this
                    // position, not to the one a recycled row showed before.
                    cbAddToPlaylist.setOnCheckedChangeListener(
                        PlaylistCheckedListener(
                            itemHolder,
                            playlist
                        )
                    )
                }
            }
            2 -> {
                val addHolder = holder as AddPlaylistViewHolder
                with(addHolder) {
                    binding.llRoot.throttleClick(action = AddPlaylistClickAction(addHolder))
                }
            }
        }
    }

    /**
     * getItemViewType returns only 1 or 2, and any other view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> PlaylistItemViewHolder(parent, listener)
            2 -> AddPlaylistViewHolder(parent, listener)
            else -> throw Exception("Unknown viewType: $viewType")
        }
}
