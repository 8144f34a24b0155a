/*
 * Handles the anchor leaving its parent: logs it, stops listening for attach changes and resets
 * the popup controller.
 */
package ui.popup

import android.view.View
import logging.Logger

class DetachAction(private val controller: PopupController) : Function2<View?, View.OnAttachStateChangeListener, Unit> {

    override fun invoke(anchor: View?, attachListener: View.OnAttachStateChangeListener) {
        Logger.log("anchorView detached from parent")
        anchor?.removeOnAttachStateChangeListener(attachListener)
        controller.reset()
    }

}
