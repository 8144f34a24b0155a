// Stand-in for the card-stack-view library (com.yuyakaido.android:card-stack-view), which no
// registry here serves; only the members the app calls.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.pow

/**
 * Lays out the adapter's items as a stack of cards filling the RecyclerView: the card at
 * [topPosition] on top, up to [CardStackSetting.visibleCount] cards under it, each a little smaller
 * and lower. The top card follows the finger; let go past the swipe threshold towards an allowed
 * side it flies out ([CardStackListener.onCardDisappeared], then
 * [CardStackListener.onCardSwiped]) and the next card comes up ([CardStackListener.onCardAppeared]);
 * otherwise it goes back ([CardStackListener.onCardCanceled]). No rewind and no programmatic swipe.
 */
class CardStackLayoutManager(
    context: Context,
    private val listener: CardStackListener
) : RecyclerView.LayoutManager(), RecyclerView.OnItemTouchListener {

    val cardStackSetting = CardStackSetting()

    /** Adapter position of the top card. */
    var topPosition: Int = 0
        private set

    private val density = context.resources.displayMetrics.density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var appearedPosition = RecyclerView.NO_POSITION
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private var animating = false

    fun setOverlayInterpolator(interpolator: Interpolator) {
        cardStackSetting.overlayInterpolator = interpolator
    }

    fun setDirections(directions: List<Direction>) {
        cardStackSetting.swipeDirections = directions
    }

    fun setCanScrollHorizontal(canScrollHorizontal: Boolean) {
        cardStackSetting.canScrollHorizontal = canScrollHorizontal
    }

    fun setCanScrollVertical(canScrollVertical: Boolean) {
        cardStackSetting.canScrollVertical = canScrollVertical
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    /**
     * Both return false, so RecyclerView never scrolls; dragging is done by this class as an item
     * touch listener. The library's layout manager answers from the settings' canScrollHorizontal
     * and canScrollVertical flags and its swipeable method, and RecyclerView's own scrolling moves
     * its cards.
     */
    override fun canScrollHorizontally(): Boolean = false

    override fun canScrollVertically(): Boolean = false

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        view.addOnItemTouchListener(this)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeOnItemTouchListener(this)
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        topPosition = 0
        appearedPosition = RecyclerView.NO_POSITION
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val last = min(topPosition + cardStackSetting.visibleCount, state.itemCount) - 1
        // The lowest card is added first, so the top card is drawn last (above the others).
        for (position in last downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
            placeInStack(view, position - topPosition)
        }
        if (topPosition < state.itemCount && appearedPosition != topPosition) {
            appearedPosition = topPosition
            findViewByPosition(topPosition)?.let { listener.onCardAppeared(it, topPosition) }
        }
    }

    private fun placeInStack(view: View, level: Int) {
        val scale = cardStackSetting.scaleInterval.pow(level)
        view.translationX = 0f
        view.translationY = level * cardStackSetting.translationInterval * density
        view.rotation = 0f
        view.alpha = 1f
        view.scaleX = scale
        view.scaleY = scale
    }

    private fun topView(): View? = if (animating) null else findViewByPosition(topPosition)

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (topView() == null) return false
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (!dragging) {
                val dx = if (cardStackSetting.canScrollHorizontal) e.x - downX else 0f
                val dy = if (cardStackSetting.canScrollVertical) e.y - downY else 0f
                if (hypot(dx, dy) > touchSlop) {
                    dragging = true
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        val view = topView() ?: return
        val dx = if (cardStackSetting.canScrollHorizontal) e.x - downX else 0f
        val dy = if (cardStackSetting.canScrollVertical) e.y - downY else 0f
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> drag(view, dx, dy)
            MotionEvent.ACTION_UP -> {
                dragging = false
                val direction = directionOf(dx, dy)
                if (ratioOf(view, dx, dy) >= 1f && direction in cardStackSetting.swipeDirections) {
                    swipe(view, direction)
                } else {
                    cancel(view)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                cancel(view)
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    private fun directionOf(dx: Float, dy: Float): Direction =
        if (abs(dx) >= abs(dy)) {
            if (dx < 0) Direction.Left else Direction.Right
        } else {
            if (dy < 0) Direction.Top else Direction.Bottom
        }

    /** How far the drag is, 0..1 of the swipe threshold on its main axis. */
    private fun ratioOf(view: View, dx: Float, dy: Float): Float {
        val horizontal = abs(dx) >= abs(dy)
        val size = (if (horizontal) view.width else view.height).coerceAtLeast(1)
        // swipeThreshold is read as a percent, so 30 means 30% of the card's width or height. In
        // the library this setting is a fraction from 0 to 1, 0.3 by default, and its setter
        // rejects values outside that range.
        val threshold = size * cardStackSetting.swipeThreshold / 100f
        return ((if (horizontal) abs(dx) else abs(dy)) / threshold).coerceIn(0f, 1f)
    }

    private fun drag(view: View, dx: Float, dy: Float) {
        val ratio = ratioOf(view, dx, dy)
        view.translationX = dx
        view.translationY = dy
        view.rotation = cardStackSetting.maxDegree * (dx / view.width.coerceAtLeast(1)).coerceIn(-1f, 1f)
        view.alpha = 1f - cardStackSetting.overlayAlpha * cardStackSetting.overlayInterpolator.getInterpolation(ratio)
        listener.onCardDragging(directionOf(dx, dy), ratio)
    }

    private fun swipe(view: View, direction: Direction) {
        animating = true
        val animator = view.animate().setDuration(SWIPE_DURATION)
        when (direction) {
            Direction.Left -> animator.translationX(-width * 1.5f)
            Direction.Right -> animator.translationX(width * 1.5f)
            Direction.Top -> animator.translationY(-height * 1.5f)
            Direction.Bottom -> animator.translationY(height * 1.5f)
        }
        animator.withEndAction {
            animating = false
            val position = topPosition
            topPosition++
            listener.onCardDisappeared(view, position)
            listener.onCardSwiped(direction)
            requestLayout()
        }.start()
    }

    private fun cancel(view: View) {
        view.animate().setDuration(SWIPE_DURATION)
            .translationX(0f).translationY(0f).rotation(0f).alpha(1f)
            .withEndAction { listener.onCardCanceled() }
            .start()
    }

    private companion object {
        const val SWIPE_DURATION = 200L
    }
}
