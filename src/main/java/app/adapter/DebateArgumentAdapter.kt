/*
 * Shows a list of image URL strings in a RecyclerView, creating a DebateArgumentViewHolder for
 * each row and passing it the URL at its position.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.post.ui.DebateArgumentViewHolder

class DebateArgumentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var imageUrls = listOf<String>()

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row count equals the list size, so the position always indexes a valid URL.
        val imageUrl = imageUrls[position]
        (holder as DebateArgumentViewHolder).act(imageUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DebateArgumentViewHolder(parent)
    }
}
