/*
 * Bridges drawable callbacks to Compose: each invalidation bumps the painter's counter, which
 * onDraw reads so it redraws, and refreshes the size. Scheduled frames are posted to and removed
 * from the main thread handler.
 */
package ui.drawable

import android.graphics.drawable.Drawable

class DrawableCallback(val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        painter.alphaState.value = painter.alphaState.value + 1
        painter.sizeState.value = painter.drawable.toSize()
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        MainHandlerHolder.mainHandler.value.postAtTime(what, time)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        MainHandlerHolder.mainHandler.value.removeCallbacks(what)
    }
}
