package viewer

/**
 * Called while the current page is dragged vertically, with its offset and the offset past which
 * it is dismissed; the viewer fades its background and overlay.
 */
class ImageViewerPagingCallback(private val viewer: ImageViewerView<*>) : (Float, Int) -> Unit {

    override fun invoke(translationY: Float, translationLimit: Int) {
        viewer.handleSwipeViewMove(translationY, translationLimit)
    }
}
