package viewer

/**
 * Called when a page was swiped away: the viewer closes.
 */
class DismissCallback(private val viewer: ImageViewerView<*>) : () -> Unit {

    override fun invoke() {
        viewer.animateClose()
    }
}
