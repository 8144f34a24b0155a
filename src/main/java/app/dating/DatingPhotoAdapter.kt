/*
 * Shows a list of photo strings, loading each string as an image and giving each photo a throttled
 * click that runs a SelectPhotoAction for its holder. The diff callback uses the string as both
 * identity and content, so a changed string is treated as a different item, not as an update to
 * the same one.
 */
package app.dating

import app.extension.throttleClick
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.dating.ui.MatchingUserPhotoHolder
import app.dating.ui.SelectPhotoAction
import app.ui.image.loadImage

class DatingPhotoAdapter(val listener: PhotoActionListener) :
    ListAdapter<String, MatchingUserPhotoHolder>(PhotoDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchingUserPhotoHolder {
        return MatchingUserPhotoHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: MatchingUserPhotoHolder, position: Int) {
        val item = getItem(position)
        holder.binding.ivPhoto.let {
            it.loadImage(item)
            // The click action is rebuilt on every bind, so it always refers to the holder
            // currently being bound.
            it.throttleClick(action = SelectPhotoAction(holder))
        }
    }

    class PhotoDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
