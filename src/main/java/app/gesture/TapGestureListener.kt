/*
 * Adapts optional lambdas to GestureDetector callbacks for confirmed single taps and double taps.
 * A missing handler returns false, so that event counts as not consumed.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent

class TapGestureListener(
    val singleTapHandler: ((MotionEvent) -> Boolean)?,
    val doubleTapHandler: ((MotionEvent) -> Boolean)?,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        return singleTapHandler?.invoke(event) ?: false
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        return doubleTapHandler?.invoke(event) ?: false
    }
}
