/*
 * Tears down a popup when its anchor goes: stops listening for attach changes, cancels the
 * animation and drops both pending runnables so neither fires later.
 */
package ui.popup

import android.view.View

class AttachHideAction(private val controller: PopupController) : Function2<View?, View.OnAttachStateChangeListener, Unit> {

    override fun invoke(anchor: View?, attachListener: View.OnAttachStateChangeListener) {
        anchor?.removeOnAttachStateChangeListener(attachListener)
        controller.animator?.cancel()
        val handler = controller.handler
        handler.removeCallbacks(controller.delayedRunnable)
        handler.removeCallbacks(controller.immediateRunnable)
    }

}
