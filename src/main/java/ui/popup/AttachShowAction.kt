/*
 * Starts the popup animation and schedules the controller's runnables when the anchor attaches.
 */
package ui.popup

import android.view.View

class AttachShowAction(private val controller: PopupController) : Function2<View?, View.OnAttachStateChangeListener, Unit> {

    override fun invoke(anchor: View?, attachListener: View.OnAttachStateChangeListener) {

        controller.animator?.start()

        val duration = controller.duration
        val handler = controller.handler

        // A duration of zero or less posts no delayed runnable.
        if (duration > 0) {
            val delayed = controller.delayedRunnable
            handler.removeCallbacks(delayed)
            handler.postDelayed(delayed, duration)
        }

        val immediate = controller.immediateRunnable
        // Removing first leaves a single pending copy on repeat calls; a 0 delay still runs it on
        // a later handler pass, not inline.
        handler.removeCallbacks(immediate)
        handler.postDelayed(immediate, 0L)

    }

}
