/*
 * Shows a list of images as a full-screen gallery that can be swiped between pages, zoomed, and
 * dragged vertically to close. Every touch goes through dispatchTouchEvent first. It decides
 * whether the gesture goes to the pager, to the swipe-to-dismiss listener or to the overlay. The
 * decision uses the gesture's first move past the touch slop and whether a second finger or a zoom
 * is involved. Call setImages before open. close fades everything out and then runs onDismiss.
 */
package viewer

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import app.gallery.GalleryAdapter
import app.gesture.TapGestureListener
import app.swipe.SwipeDismissListener
import imageloader.ImageLoader
import ui.popup.AnimatorEndListener
import kotlin.math.abs

/**
 * Full-screen gallery: a pager of zoomable pages over a background, with an optional overlay.
 * A vertical swipe on an unzoomed page dismisses it; a single tap shows or hides the overlay.
 */
class ImageViewerView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read only by setImages when it builds the adapter, so a change takes effect at the next
     * setImages call.
     */
    var zoomingAllowed = true
    /**
     * Checked only when a vertical swipe starts; when false, vertical moves are consumed and the
     * page stays put.
     */
    var swipeToDismissAllowed = true

    /**
     * Runs when the background's fade-out in animateClose ends, whether close or a swipe past the
     * limit started it.
     */
    var onDismiss: (() -> Unit)? = null
    var onPageChange: ((position: Int) -> Unit)? = null

    /** Left, top, right, bottom margins of the pages. */
    var containerPadding = IntArray(4)

    /**
     * Gap between pages, kept in the pager itself.
     */
    var imagesMargin: Int
        get() = imagesPager.pageMargin
        set(value) {
            imagesPager.pageMargin = value
        }

    /**
     * Removes the previous overlay before adding the new one. Because it is added after the
     * background and the page container, it is drawn above both.
     */
    var overlayView: View? = null
        set(value) {
            field?.let { removeView(it) }
            field = value
            value?.let { addView(it) }
        }

    /**
     * Replaced on each setImages call.
     */
    var adapter: GalleryAdapter<T>? = null
        private set

    var currentPosition: Int
        get() = imagesPager.currentItem
        set(value) {
            imagesPager.currentItem = value
        }

    /**
     * A separate child holds the background color so a swipe can fade it without fading the pages.
     */
    private val backgroundView = View(context)
    /**
     * Holds the pager. The swipe listener moves this container, and open applies containerPadding
     * as its margins.
     */
    private val dismissContainer = FrameLayout(context)
    private val imagesPager = MultiTouchViewPager(context)

    /**
     * Stays null until the first touch needs it.
     */
    private var swipeDismissListener: SwipeDismissListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Chosen once per gesture by detectSwipeDirection and reset to DIRECTION_NONE on each
     * ACTION_DOWN.
     */
    private var swipeDirection = DIRECTION_NONE
    private var downX = 0f
    private var downY = 0f
    /**
     * Once a second finger or a pinch is seen, the rest of the gesture goes to the pager. It is
     * cleared on ACTION_DOWN and ACTION_UP.
     */
    private var wasScaled = false
    /**
     * True only when a double tap lands on an unzoomed page. Cleared on ACTION_UP.
     */
    private var wasDoubleTapped = false
    /**
     * Whether the overlay consumed the last down or up event. While true, a single tap does not
     * toggle the overlay.
     */
    private var isOverlayWasClicked = false

    /**
     * The listener does nothing; the detector is kept only for isInProgress.
     */
    private val scaleDetector = ScaleGestureDetector(context, ScaleGestureDetector.SimpleOnScaleGestureListener())
    /**
     * A single tap counts only while the pager is at rest. Both handlers return false, so the
     * detector never reports the tap as consumed.
     */
    private val gestureDetector = GestureDetector(context, TapGestureListener(
        singleTapHandler = {
            if (imagesPager.isIdle) handleSingleTap(it)
            false
        },
        doubleTapHandler = {
            wasDoubleTapped = !isZoomed()
            false
        }
    ))

    /**
     * Order of addition is drawing order: background at the bottom, then the pages, then any
     * overlay.
     */
    init {
        addView(backgroundView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        dismissContainer.addView(imagesPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(dismissContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        imagesPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onPageChange?.invoke(position)
            }
        })
    }

    /** There is no transition image, so a page let go past the limit always slides off the screen. */
    internal val shouldDismissToBottom: Boolean
        get() = true

    /**
     * Colors backgroundView instead of this layout, so handleSwipeViewMove can fade the color.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundView.setBackgroundColor(color)
    }

    /**
     * The start position is set after the adapter so the pager already has its pages.
     */
    fun setImages(images: List<T>, startPosition: Int, imageLoader: ImageLoader<T>) {
        adapter = GalleryAdapter(context, images, imageLoader, zoomingAllowed)
        imagesPager.adapter = adapter
        currentPosition = startPosition
    }

    /** True while the current page is zoomed in. */
    fun isZoomed(): Boolean =
        adapter?.holders?.firstOrNull { it.position == currentPosition }?.imageView?.let { it.scale > 1f } ?: false

    /**
     * Margins come from containerPadding in left, top, right, bottom order. When animate is true,
     * the background, pages and overlay (if any) fade from 0 to 1 over ANIMATION_DURATION.
     */
    fun open(animate: Boolean) {
        (dismissContainer.layoutParams as MarginLayoutParams).setMargins(
            containerPadding[0], containerPadding[1], containerPadding[2], containerPadding[3]
        )
        dismissContainer.requestLayout()
        val views = listOfNotNull(backgroundView, dismissContainer, overlayView)
        views.forEach { it.alpha = if (animate) 0f else 1f }
        if (animate) {
            views.forEach { it.animate().alpha(1f).setDuration(ANIMATION_DURATION).start() }
        }
    }

    /**
     * Same fade-out as a finished swipe.
     */
    fun close() {
        animateClose()
    }

    /**
     * All three fades run together for ANIMATION_DURATION. Only the background's fade carries the
     * end listener, so onDismiss runs once.
     */
    internal fun animateClose() {
        overlayView?.animate()?.alpha(0f)?.setDuration(ANIMATION_DURATION)?.start()
        // The swipe handler's end listener stays on this view's animator; clear it or this fade
        // would report a second dismissal.
        dismissContainer.animate().setListener(null).alpha(0f).setDuration(ANIMATION_DURATION).start()
        backgroundView.animate().alpha(0f).setDuration(ANIMATION_DURATION)
            .setListener(AnimatorEndListener({ onDismiss?.invoke() }, null))
            .start()
    }

    internal fun handleSwipeViewMove(translationY: Float, translationLimit: Int) {
        // Alpha drops linearly and reaches 0 at four times the limit. For example, limit 400 and
        // translationY -800 give 1 - 800/1600 = 0.5.
        val alpha = (1.0f - 1.0f / translationLimit.toFloat() / 4f * abs(translationY)).coerceIn(0f, 1f)
        backgroundView.alpha = alpha
        overlayView?.alpha = alpha
    }

    /**
     * Order matters: the double-tap guard runs first, then down and up events are fanned out, then
     * the event is routed.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // A one-finger move right after a double tap would start the SDK's broken one-finger zoom.
        if (wasDoubleTapped && event.action == MotionEvent.ACTION_MOVE && event.pointerCount == 1) {
            return true
        }
        // Down and up events must reach the pager, the swipe listener and the overlay whatever
        // route the moves in between take.
        handleUpDownEvent(event)

        // A second finger or a pinch before any swipe direction is chosen hands the whole gesture
        // to the pager, where the page zooms.
        if (swipeDirection == DIRECTION_NONE && (scaleDetector.isInProgress || event.pointerCount > 1 || wasScaled)) {
            wasScaled = true
            return imagesPager.dispatchTouchEvent(event)
        }
        // A zoomed page gets normal dispatch so it can pan; an unzoomed page routes by swipe
        // direction.
        return if (isZoomed()) super.dispatchTouchEvent(event) else handleTouchIfNotScaled(event)
    }

    /**
     * Both detectors see every event, so taps and pinches are recognised whatever routing follows.
     */
    private fun handleUpDownEvent(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_UP) {
            wasScaled = false
            wasDoubleTapped = false
            imagesPager.dispatchTouchEvent(event)
            swipeDismissListener().onTouch(this, event)
            isOverlayWasClicked = dispatchOverlayTouch(event)
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            swipeDirection = DIRECTION_NONE
            downX = event.x
            downY = event.y
            wasScaled = false
            imagesPager.dispatchTouchEvent(event)
            swipeDismissListener().onTouch(this, event)
            isOverlayWasClicked = dispatchOverlayTouch(event)
        }
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
    }

    /**
     * Until the first move passes the slop, events are consumed and go nowhere. A vertical swipe
     * while the pager is settling is also consumed, so a page can't be dismissed mid-scroll.
     */
    private fun handleTouchIfNotScaled(event: MotionEvent): Boolean {
        detectSwipeDirection(event)
        return when (swipeDirection) {
            DIRECTION_VERTICAL ->
                if (swipeToDismissAllowed && !wasScaled && imagesPager.isIdle) {
                    swipeDismissListener().onTouch(this, event)
                } else true
            DIRECTION_HORIZONTAL -> imagesPager.dispatchTouchEvent(event)
            else -> true
        }
    }

    /**
     * Only the first qualifying ACTION_MOVE decides. With a touch slop of 16, dx 10 and dy 20 give
     * vertical; dx 20 and dy 20 give horizontal, because ties go horizontal.
     */
    private fun detectSwipeDirection(event: MotionEvent) {
        if (event.action != MotionEvent.ACTION_MOVE || swipeDirection != DIRECTION_NONE) return
        val dx = event.x - downX
        val dy = event.y - downY
        if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
            swipeDirection = if (abs(dy) > abs(dx)) DIRECTION_VERTICAL else DIRECTION_HORIZONTAL
        }
    }

    /**
     * Switches the overlay between VISIBLE and GONE, then passes the tap on to the children.
     */
    private fun handleSingleTap(event: MotionEvent) {
        val overlay = overlayView
        if (overlay != null && !isOverlayWasClicked) {
            overlay.visibility = if (overlay.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            super.dispatchTouchEvent(event)
        }
    }

    /**
     * False when there is no overlay or it is hidden.
     */
    private fun dispatchOverlayTouch(event: MotionEvent): Boolean =
        overlayView?.let { it.visibility == View.VISIBLE && it.dispatchTouchEvent(event) } ?: false

    // Made on first use, once the page container has been laid out and has its height.
    private fun swipeDismissListener(): SwipeDismissListener =
        swipeDismissListener ?: SwipeDismissListener(
            dismissContainer,
            DismissCallback(this),
            ImageViewerPagingCallback(this),
            ImageViewerDragCallback(this)
        ).also { swipeDismissListener = it }

    /**
     * Pager that swallows the pointer-index errors the SDK throws on some multi-touch gestures and
     * knows whether it is at rest.
     */
    private class MultiTouchViewPager(context: Context) : ViewPager(context) {

        /**
         * True only in SCROLL_STATE_IDLE; false while the pager is dragged or settling.
         */
        var isIdle = true
            private set

        init {
            addOnPageChangeListener(object : SimpleOnPageChangeListener() {
                override fun onPageScrollStateChanged(state: Int) {
                    isIdle = state == SCROLL_STATE_IDLE
                }
            })
        }

        /**
         * On the exception the pager does not intercept the event.
         */
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
            try {
                super.onInterceptTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                false
            }

        /**
         * On the exception the event counts as not handled.
         */
        override fun onTouchEvent(ev: MotionEvent): Boolean =
            try {
                super.onTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                false
            }
    }

    private companion object {
        /**
         * Milliseconds, used by both the open and the close fades.
         */
        const val ANIMATION_DURATION = 200L
        const val DIRECTION_NONE = 0
        const val DIRECTION_VERTICAL = 1
        const val DIRECTION_HORIZONTAL = 2
    }
}
