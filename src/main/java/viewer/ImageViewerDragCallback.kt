package viewer

/**
 * Asked when a swiped page is let go past the limit: true lets it slide off the screen before the
 * viewer closes.
 */
class ImageViewerDragCallback(private val viewer: ImageViewerView<*>) : () -> Boolean {

    override fun invoke(): Boolean = viewer.shouldDismissToBottom
}
