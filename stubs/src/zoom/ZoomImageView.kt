// Stand-in for the zoomable image view library that the app built in and no registry here serves:
// only the members the image viewer calls, written from its callers.
package zoom

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view the user can zoom (pinch, double tap) and pan once zoomed. The matrix work is done by
 * [attacher]; a disabled view ignores touches, so it does not zoom.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    val attacher: ZoomAttacher = ZoomAttacher(this)

    init {
        super.setScaleType(ScaleType.MATRIX)
    }

    var minimumScale: Float
        get() = attacher.minimumScale
        set(value) {
            attacher.minimumScale = value
        }

    /** The user's zoom on top of the fitted image; 1 when not zoomed. */
    val scale: Float
        get() = attacher.scale

    fun setOnViewDragListener(listener: OnViewDragListener?) {
        attacher.onViewDragListener = listener
    }

    fun setAllowParentInterceptOnEdge(allow: Boolean) {
        attacher.allowParentInterceptOnEdge = allow
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // The super constructor may set an image before the attacher exists.
        @Suppress("SENSELESS_COMPARISON")
        if (attacher != null) attacher.update()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        attacher.update()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        attacher.update()
    }
}
