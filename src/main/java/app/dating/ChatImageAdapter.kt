/*
 * Keeps an editable strip of image URIs. addImage appends one, and a removal callback wired into
 * each holder deletes one by its adapter position. Both paths replace images with a new list, pass
 * it to onSelectionChanged, and then send an insert or remove notification so only the changed row
 * updates.
 */
package app.dating

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dating.ui.ChatImageViewHolder
import app.extension.layoutInflater
import com.obtefen.desla.databinding.HolderDatingChatImageBinding

class ChatImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning this directly sends no notification, so a caller that sets it must refresh the
     * adapter itself.
     */
    var images: List<Uri> = emptyList()
    var onSelectionChanged: ((List<Uri>) -> Unit)? = null

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = HolderDatingChatImageBinding.inflate(parent.layoutInflater, parent, false)
        return ChatImageViewHolder(binding).apply {
            // The holder hands back its adapter position, and the index is removed from a copy, so
            // lists already passed to onSelectionChanged stay as they were. For example, with
            // three images, position 1 leaves two and row 1 is removed.
            this.listener = { adapterPosition ->
                val filteredSet = images.toMutableList()
                filteredSet.removeAt(adapterPosition)
                images = filteredSet
                onSelectionChanged?.invoke(filteredSet)
                notifyItemRemoved(adapterPosition) // Notifies the adapter that the item at [adapterPosition] has been deleted
            }
        }
    }

    // A picked image joins the strip at its end, and the selection listener hears the new list.
    fun addImage(uri: Uri) {
        images = images + uri
        onSelectionChanged?.invoke(images)
        // This is the new last index: adding to two images gives size 3, so row 2 is inserted.
        notifyItemInserted(images.size - 1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val url = images[position].toString()
        (holder as ChatImageViewHolder).bindData(url)
    }
}
