/*
 * View holder for one media URL in a thumbnail strip: it loads the image, adds a play overlay only
 * for video URLs, and routes taps through a click action.
 */
package app.post.ui

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import app.base.ui.BaseViewHolder
import app.extension.isVideoUrl
import app.ui.BaseActivity
import com.obtefen.gale.R

class VideoThumbHolder(viewGroup: ViewGroup, type: Int) : BaseViewHolder<String>(viewGroup, type) {
    /**
     * The owner sets this to receive the selected index.
     */
    var onIndexSelected: ((Int) -> Unit)? = null

    /**
     * Both views must be assigned before bind, or lateinit access throws.
     */
    lateinit var thumb: ImageView
    lateinit var playIcon: ImageView

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(
        position: Int,
        item: String,
    ) {
        thumb.loadImageUrl(item)
        // The click action gets the position given at bind time.
        thumb.setThrottledClick(IndexClickAction(this, position))
        playIcon.isVisible = item.isVideoUrl()
        // Draw the play overlay through the host activity's image loader
        (playIcon.context as? BaseActivity<*>)?.getService()?.loadResource(
            R.drawable.icon_play_video, 0, 0, null, null, playIcon, null, null, null, null, true,
        )
    }
}
