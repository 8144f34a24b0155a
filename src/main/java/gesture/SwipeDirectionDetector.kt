/*
 * Keeps swipe tracking state: a flag, the touch-down coordinates and the system touch slop in
 * pixels.
 */
package gesture

import android.content.Context
import android.view.ViewConfiguration

class SwipeDirectionDetector(
    context: Context,
    private val onDirectionDetected: (SwipeDirection) -> Unit
) {
    private var tracking = false
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
}
