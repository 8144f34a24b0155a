/*
 * Feeds a list of image strings into a slider. Each page is a video-thumb holder inflated from the
 * post image layout. The index a page reports is forwarded to onImageClick.
 */
package app.adapter

import android.view.ViewGroup
import app.post.ui.VideoThumbHolder
import com.obtefen.gale.R
import imageslider.SliderAdapter
import imageslider.SliderViewHolder
import ui.snap.ItemClickCallback

class ImageAdapter(images: List<String>, onItemClickListener: ItemClickCallback<String>) :
    SliderAdapter<String, VideoThumbHolder>(
        images.toMutableList(),
        onItemClickListener,
    ) {

    var onImageClick: ((Int) -> Unit)? = null

    override fun createViewHolder(parent: ViewGroup): SliderViewHolder<String> =
        VideoThumbHolder(parent, R.layout.holder_post_image).apply {
            thumb = getView(R.id.ivImage)
            playIcon = getView(R.id.ivPlayVideo)
            // Reads onImageClick when the page reports an index, so it may be assigned after
            // construction; null ignores it.
            onIndexSelected = { onImageClick?.invoke(it) }
        }
}
