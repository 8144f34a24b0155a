// Stand-in for the zoomable image view library that the app built in and no registry here serves:
// only the members the image viewer calls, written from its callers.
package zoom

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.sqrt

/**
 * Zoom and pan of a [ZoomImageView]: the image is fitted to the view (base matrix) and the user's
 * pinch, double tap and drag are kept in a second matrix, bounded so the image never leaves a gap
 * it could fill.
 */
class ZoomAttacher(val imageView: ZoomImageView) : View.OnTouchListener, View.OnLayoutChangeListener {

    var minimumScale = DEFAULT_MIN_SCALE
    var mediumScale = DEFAULT_MID_SCALE
    var maximumScale = DEFAULT_MAX_SCALE
    var allowParentInterceptOnEdge = true
    var onViewDragListener: OnViewDragListener? = null

    private val baseMatrix = Matrix()
    private val suppMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val displayRect = RectF()
    private val matrixValues = FloatArray(9)
    private var horizontalEdge = EDGE_BOTH
    private var scaleAnimator: ValueAnimator? = null

    private val scaleDetector = ScaleGestureDetector(imageView.context,
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val factor = detector.scaleFactor
                if (factor.isNaN() || factor.isInfinite()) return false
                if (scale < maximumScale || factor < 1f) {
                    suppMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
                    checkAndDisplayMatrix()
                }
                return true
            }
        })

    private val gestureDetector = GestureDetector(imageView.context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                if (scaleDetector.isInProgress) return false
                val dx = -distanceX
                val dy = -distanceY
                onViewDragListener?.onDrag(dx, dy)
                suppMatrix.postTranslate(dx, dy)
                checkAndDisplayMatrix()
                // At an edge the image cannot move further, so the parent (the pager) may take over.
                val atEdge = horizontalEdge == EDGE_BOTH ||
                        (horizontalEdge == EDGE_LEFT && dx >= 1f) ||
                        (horizontalEdge == EDGE_RIGHT && dx <= -1f)
                imageView.parent?.requestDisallowInterceptTouchEvent(!(allowParentInterceptOnEdge && atEdge))
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                val current = scale
                val target = when {
                    current < mediumScale -> mediumScale
                    current < maximumScale -> maximumScale
                    else -> minimumScale
                }
                setScale(target, e.x, e.y, true)
                return true
            }
        })

    init {
        imageView.setOnTouchListener(this)
        imageView.addOnLayoutChangeListener(this)
    }

    /** Current zoom of the user's matrix. */
    val scale: Float
        get() {
            suppMatrix.getValues(matrixValues)
            val scaleX = matrixValues[Matrix.MSCALE_X]
            val skewY = matrixValues[Matrix.MSKEW_Y]
            return sqrt(scaleX * scaleX + skewY * skewY)
        }

    /** Zooms to [scale] around the focal point, animated or at once. */
    fun setScale(scale: Float, focalX: Float, focalY: Float, animate: Boolean) {
        scaleAnimator?.cancel()
        if (animate) {
            scaleAnimator = ValueAnimator.ofFloat(this.scale, scale).apply {
                duration = ZOOM_DURATION
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animator ->
                    val factor = (animator.animatedValue as Float) / this@ZoomAttacher.scale
                    suppMatrix.postScale(factor, factor, focalX, focalY)
                    checkAndDisplayMatrix()
                }
                start()
            }
        } else {
            suppMatrix.setScale(scale, scale, focalX, focalY)
            checkAndDisplayMatrix()
        }
    }

    /** Fits the (new) image to the view again and drops the user's zoom. */
    fun update() {
        updateBaseMatrix()
        suppMatrix.reset()
        checkAndDisplayMatrix()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (imageView.drawable == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                v.parent?.requestDisallowInterceptTouchEvent(true)
                scaleAnimator?.cancel()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Pinched past the limits: spring back to the nearest allowed scale.
                val rect = getDisplayRect(getDrawMatrix())
                if (rect != null) {
                    if (scale < minimumScale) {
                        setScale(minimumScale, rect.centerX(), rect.centerY(), true)
                    } else if (scale > maximumScale) {
                        setScale(maximumScale, rect.centerX(), rect.centerY(), true)
                    }
                }
            }
        }
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            updateBaseMatrix()
            checkAndDisplayMatrix()
        }
    }

    private fun viewWidth() = imageView.width - imageView.paddingLeft - imageView.paddingRight

    private fun viewHeight() = imageView.height - imageView.paddingTop - imageView.paddingBottom

    private fun updateBaseMatrix() {
        baseMatrix.reset()
        val drawable = imageView.drawable ?: return
        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()
        if (drawableWidth <= 0f || drawableHeight <= 0f || viewWidth() <= 0 || viewHeight() <= 0) return
        baseMatrix.setRectToRect(
            RectF(0f, 0f, drawableWidth, drawableHeight),
            RectF(0f, 0f, viewWidth().toFloat(), viewHeight().toFloat()),
            Matrix.ScaleToFit.CENTER
        )
    }

    private fun getDrawMatrix(): Matrix {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(suppMatrix)
        return drawMatrix
    }

    private fun getDisplayRect(matrix: Matrix): RectF? {
        val drawable = imageView.drawable ?: return null
        displayRect.set(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        matrix.mapRect(displayRect)
        return displayRect
    }

    private fun checkAndDisplayMatrix() {
        if (checkMatrixBounds()) {
            imageView.imageMatrix = getDrawMatrix()
        }
    }

    /** Centres an image smaller than the view and keeps a larger one from leaving a gap at an edge. */
    private fun checkMatrixBounds(): Boolean {
        val rect = getDisplayRect(getDrawMatrix()) ?: return false
        val width = viewWidth().toFloat()
        val height = viewHeight().toFloat()
        val deltaY = when {
            rect.height() <= height -> (height - rect.height()) / 2 - rect.top
            rect.top > 0 -> -rect.top
            rect.bottom < height -> height - rect.bottom
            else -> 0f
        }
        val deltaX = when {
            rect.width() <= width -> {
                horizontalEdge = EDGE_BOTH
                (width - rect.width()) / 2 - rect.left
            }
            rect.left >= 0 -> {
                horizontalEdge = EDGE_LEFT
                -rect.left
            }
            rect.right <= width -> {
                horizontalEdge = EDGE_RIGHT
                width - rect.right
            }
            else -> {
                horizontalEdge = EDGE_NONE
                0f
            }
        }
        suppMatrix.postTranslate(deltaX, deltaY)
        return true
    }

    companion object {
        const val DEFAULT_MIN_SCALE = 1.0f
        const val DEFAULT_MID_SCALE = 1.75f
        const val DEFAULT_MAX_SCALE = 3.0f
        const val ZOOM_DURATION = 200L

        private const val EDGE_NONE = -1
        private const val EDGE_LEFT = 0
        private const val EDGE_RIGHT = 1
        private const val EDGE_BOTH = 2
    }
}
