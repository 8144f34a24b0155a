/*
 * Checkbox listener that reports the bound playlist and its new checked state to the item holder's
 * listener through onPlaylistUpdated on every toggle.
 */
package app.post.ui

import android.widget.CompoundButton
import com.alsaria.social.mvvm.model.data.playlist.PlaylistData

class PlaylistCheckedListener(
    private val viewHolder: PlaylistItemViewHolder,
    private val playlist: PlaylistData,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        viewHolder.listener.onPlaylistUpdated(playlist, isChecked)
    }
}
