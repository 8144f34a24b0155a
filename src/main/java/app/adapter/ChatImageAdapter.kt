/*
 * Shows image Uris in a RecyclerView and toggles a Uri when its row is tapped. Each holder made in
 * onCreateViewHolder sends the tapped position to onItemSelected. onItemSelected swaps in a new
 * list, redraws every row and then passes that list to onSelectionChanged.
 */
package app.adapter

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extension.layoutInflater
import app.social.holder.ChatImageHolder
import app.social.holder.bindImage
import com.alsaria.social.databinding.HolderChatImageBinding

class ChatImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only replaced as a whole, never changed in place. Setting it from outside does not notify
     * the view, so the caller must do that.
     */
    var images: List<Uri> = emptyList()
    var onSelectionChanged: ((List<Uri>) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatImageHolder(
            HolderChatImageBinding.inflate(parent.layoutInflater, parent, false)
        ).apply {
            // The lambda reads images at click time, so the position indexes the list as it is
            // now.
            onItemClick = { position -> onItemSelected(images[position]) }
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChatImageHolder).bindImage(
            source = images[position].toString(),
        )
    }

    // Toggles the given image in the current list and reports the new list
    private fun onItemSelected(uri: Uri) {
        val oldSelection = images
        var newSelection = oldSelection
        if (newSelection.contains(uri)) {
            // toMutableList makes a new list, so the list held as oldSelection is left unchanged.
            // remove drops only the first equal Uri if duplicates exist.
            newSelection = newSelection.toMutableList().apply {
                remove(uri)
            }
        } else {
            newSelection = newSelection.toMutableList().apply {
                add(uri)
            }
        }

        images = newSelection
        // The whole list was replaced, so every row is redrawn before listeners hear of the
        // change.
        notifyDataSetChanged()
        onSelectionChanged?.invoke(newSelection)
    }

}
