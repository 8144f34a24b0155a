// Stand-in for the zoomable image view library that the app built in and no registry here serves:
// only the members the image viewer calls, written from its callers.
package zoom

/**
 * Told of each drag step on a [ZoomImageView]; dx and dy are the finger's movement in pixels.
 */
fun interface OnViewDragListener {
    fun onDrag(dx: Float, dy: Float)
}
