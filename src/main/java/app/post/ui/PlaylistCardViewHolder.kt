/*
 * A holder for a playlist card row that only inflates its binding and keeps the playlist callback,
 * which actions such as PlaylistRemoveAction call through.
 */
package app.post.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import com.alsaria.social.databinding.HolderPlaylistCardItemBinding
import social.callback.PlaylistCallback

class PlaylistCardViewHolder(
    parent: ViewGroup,
    val listener: PlaylistCallback,
) : BindingViewHolder<HolderPlaylistCardItemBinding>(parent.inflate()) {

    /**
     * The inflate extension runs before the superclass constructor, because its result is the
     * constructor argument, and it passes false so the view is not attached to the parent here.
     */
    companion object {

        const val DEFAULT_VALUE = 0x0

        // Inflates the binding through its generated static inflate method.
        private fun ViewGroup.inflate(): HolderPlaylistCardItemBinding =
            HolderPlaylistCardItemBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, layoutInflater, this, false) as HolderPlaylistCardItemBinding
    }
}
