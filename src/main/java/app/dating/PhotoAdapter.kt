/*
 * Shows a list of photo strings, each in a MyDatingPhotoViewHolder that receives the shared
 * PhotoListener. The list arrives through ListAdapter's submitList, and PhotoDiffCallback compares
 * entries as plain strings.
 */
package app.dating

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dating.ui.MyDatingPhotoViewHolder

class PhotoAdapter(private val listener: PhotoListener) :
    ListAdapter<String, RecyclerView.ViewHolder>(PhotoDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyDatingPhotoViewHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyDatingPhotoViewHolder).bindData(getItem(position))
    }

    class PhotoDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            // A string is its own identity, so equal entries count as the same item.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            // This is the same test as identity, so a matched entry is never rebound, and a
            // changed string shows as a removal plus an insertion.
            return oldItem == newItem
        }
    }
}
