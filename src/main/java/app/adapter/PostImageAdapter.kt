/*
 * Lists picked image or video URIs, each with a delete button and a play icon for videos. Deleting
 * swaps in a new list without that entry and notifies the removal, e.g. [a, b, c] with index 1
 * becomes [a, c] and row 1 animates out.
 */
package app.adapter

import android.net.Uri
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.extension.isVideoUri
import app.post.ui.IndexSelectedAction
import app.post.ui.PostImageHolder
import com.obtefen.gale.R

class PostImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var images: List<Uri> = listOf()

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = images[position].toString()
        (holder as PostImageHolder).bind {
            ivImage.throttleGlide(image)

            ivDelete.throttleGlide(R.drawable.icon_delete)
            ivDelete throttleClick IndexSelectedAction(holder)

            // Checked per item on each bind, so a recycled holder hides the icon again for plain
            // images.
            ivPlayVideo.isVisible = image.toUri().isVideoUri(holder.sureActivity!!)
            ivPlayVideo throttleGlide R.drawable.icon_play_video
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PostImageHolder.Factory.create(parent).apply {
            onIndexSelected = { index ->
                images = images.toMutableList().apply { removeAt(index) }
                notifyItemRemoved(index)
            }
        }
}
