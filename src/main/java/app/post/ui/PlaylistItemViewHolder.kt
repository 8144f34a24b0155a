/*
 * View holder that inflates the playlist item layout without attaching it to the parent.
 * PlaylistCheckedListener reaches the callback through the public listener property.
 */
package app.post.ui

import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import com.alsaria.social.databinding.HolderPlaylistItemBinding
import social.callback.PlaylistCallback

class PlaylistItemViewHolder(
    parent: ViewGroup,
    val listener: PlaylistCallback,
) : BindingViewHolder<HolderPlaylistItemBinding>(
    HolderPlaylistItemBinding.inflate(parent.layoutInflater(), parent, false)
) {
    companion object {
        const val DEFAULT_POSITION = 0
    }
}
