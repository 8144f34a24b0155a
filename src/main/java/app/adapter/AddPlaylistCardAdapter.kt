/*
 * Shows the user's playlists as cards below one fixed create-playlist card at position 0. The
 * playlists field is a plain var that every count and bind reads, and assigning it does not notify
 * the adapter, so callers must do that after replacing it. A position above 0 maps to
 * playlists[position - 1], and view types 1 and 2 pick the holder class, each holder getting the
 * PlaylistCallback when it is created. A tap on a playlist card goes to PlaylistRemoveAction, and
 * a tap on the create text goes to AddPlaylistCardClickAction.
 */
package app.adapter

import app.extension.throttleClick
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.post.ui.AddPlaylistCardClickAction
import app.post.ui.AddPlaylistCardViewHolder
import app.post.ui.PlaylistCardViewHolder
import app.post.ui.PlaylistRemoveAction
import com.alsaria.social.mvvm.model.data.playlist.PlaylistData
import com.obtefen.gale.R
import social.callback.PlaylistCallback

class AddPlaylistCardAdapter(private val listener: PlaylistCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var playlists: List<PlaylistData> = emptyList()

    // One extra card at the top for creating a playlist
    override fun getItemCount(): Int = playlists.size + 1

    // View type 2 is the "create playlist" card, 1 is a playlist card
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
                val cardHolder = holder as PlaylistCardViewHolder
                // The index is shifted by one for the create card, so position 3 reads
                // playlists[2].
                val playlistData = playlists[position - 1]
                with(cardHolder) {
                    binding.tvPlaylistName.text = playlistData.name //歌單名稱
                    // Shows the count followed by a fixed label, so a count of 5 starts with "5".
                    binding.tvItemCount.text = String.format("%d 則收藏", playlistData.count)
                    // Visibility is set in both cases so a recycled card does not keep the lock
                    // icon from a private playlist it showed before.
                    binding.ivLock.visibility = if (playlistData.isPrivate) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // Both branches set the text color and the background tint, and the
                    // non-default branch clears the tint with null, so a recycled card does not
                    // keep the default playlist's highlight.
                    if (playlistData.isDefaultPlaylist) {
                        binding.tvPlaylistName.setTextColor(
                            hostScreen!!.getColor(R.color.colorFemale)
                        )
                        binding.llRoot.backgroundTintList = ColorStateList.valueOf(
                            hostScreen!!.getColor(R.color.color_fcefe9)
                        )
                    } else {
                        binding.tvPlaylistName.setTextColor(
                            hostScreen!!.getColor(R.color.colorAccent)
                        )
                        binding.llRoot.backgroundTintList = null
                    }

                    // The remove action is rebuilt on each bind so it carries the playlist now at
                    // this position.
                    binding.llRoot.throttleClick(
                        action = PlaylistRemoveAction(
                            cardHolder,
                            playlistData
                        )
                    )
                }
            }
            2 -> {
                val addHolder = holder as AddPlaylistCardViewHolder
                with(addHolder) {
                    binding.tvCreatePlaylist.throttleClick(
                        action = AddPlaylistCardClickAction(addHolder)
                    )
                }
            }
        }
    }

    /**
     * getItemViewType returns only 1 or 2, and any other view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> PlaylistCardViewHolder(parent, listener)
            2 -> AddPlaylistCardViewHolder(parent, listener)
            else -> throw Exception("Unknown viewType: $viewType")
        }
}
