/*
 * A callable that passes its stored playlist to the owning card holder's listener through
 * onPlaylistSelected.
 */
package app.post.ui

import com.alsaria.social.mvvm.model.data.playlist.PlaylistData

internal class PlaylistRemoveAction(
    private val owner: PlaylistCardViewHolder,
    private val playlist: PlaylistData,
) : () -> Unit {

    override fun invoke() = with(owner) {
        listener.onPlaylistSelected(playlist)
    }
}
