/*
 * Lets the user drag a view group up or down and dismisses it once the drag passes a quarter of
 * its height. onTouch starts a drag only when the press lands in the view's hit rect. During the
 * drag it moves the view with the finger and reports each offset. On release it either dismisses
 * at once or calls settle, which animates the view off screen or back to zero. One progress
 * callback is fed during both the drag and the animation.
 */
package app.swipe

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import ui.popup.AnimatorEndListener
import viewer.DismissCallback
import viewer.ImageViewerDragCallback
import viewer.ImageViewerPagingCallback

class SwipeDismissListener(private val swipeView: ViewGroup,
                    private val onDismiss: DismissCallback,
                    private val onSwipeViewMove: ImageViewerPagingCallback,
                    private val shouldAnimateDismiss: ImageViewerDragCallback) : View.OnTouchListener {
    private var swiping = false
    private var downY = 0f
    /**
     * Read once at construction; a height of 800 gives 200, and a view not yet laid out gives 0.
     */
    private val translationLimit = swipeView.height / 4

    // Animates the view to targetY and dismisses once it has been moved away
    private fun settle(targetY: Float) {
        swipeView
                .animate()
                .translationY(targetY)
                .setDuration(200L)
                .setInterpolator(AccelerateInterpolator())
                .setUpdateListener {
                    onSwipeViewMove(swipeView.translationY, translationLimit)
                }
                .setListener(AnimatorEndListener({
                    // Only an off-screen target dismisses; a snap back to 0 does not.
                    if (targetY != 0f) onDismiss()
                    // Clears the update listener so later animations on this view stop reporting
                    // progress.
                    swipeView.animate().setUpdateListener(null)
                }, null)).start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val hitRect = Rect()
                swipeView?.getHitRect(hitRect)

                if (hitRect.contains(event.x.toInt(), event.y.toInt())) {
                    swiping = true
                }

                downY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (swiping) {
                    swiping = false

                    // Past the limit the view leaves the screen, otherwise it snaps back
                    val targetY = v?.height?.toFloat()
                    // With a limit of 200 on an 800-high view, -250 goes to -800 and 150 goes back
                    // to 0.
                    val finalY = if (swipeView.translationY < -translationLimit) -targetY!!
                    else if (swipeView.translationY > translationLimit) targetY!!
                    else 0f

                    // When the callback returns false, a dismissing release skips the animation.
                    if (finalY != 0f && !shouldAnimateDismiss()) {
                        onDismiss.invoke()
                    } else settle(finalY)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (swiping) {
                    // The offset is measured from the press point, so the view moves by exactly as
                    // far as the finger has travelled.
                    val translationY = event.y - downY;
                    swipeView.translationY = translationY
                    onSwipeViewMove.invoke(translationY, translationLimit)
                }

            }
            else -> return false

        }



        return true
    }
}
