package app.gallery

import zoom.OnViewDragListener
import zoom.ZoomImageView

/**
 * While the page is at its base scale, a drag that reaches the image's edge is handed to the pager.
 */
class ViewDragListener(private val imageView: ZoomImageView) : OnViewDragListener {

    override fun onDrag(dx: Float, dy: Float) {
        imageView.setAllowParentInterceptOnEdge(imageView.scale == 1.0f)
    }
}
