/*
 * Row holder for the add-playlist entry, built on BindingViewHolder with its view binding.
 */
package app.post.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import com.alsaria.social.databinding.HolderAddPlaylistBinding
import social.callback.PlaylistCallback

/**
 * The binding is inflated by a reflective call to the binding class's static inflate with
 * attachToParent false; the public listener is what AddPlaylistClickAction calls.
 */
class AddPlaylistViewHolder(parent: ViewGroup, val listener: PlaylistCallback) :
    BindingViewHolder<HolderAddPlaylistBinding>(
        HolderAddPlaylistBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType,
            )
            .invoke(null, parent.layoutInflater, parent, false) as HolderAddPlaylistBinding,
    )
