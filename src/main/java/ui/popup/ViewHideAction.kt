/*
 * Animator callback that makes the popup view invisible, keeping its layout space, then resets the
 * controller.
 */
package ui.popup

import android.animation.Animator
import android.view.View

class ViewHideAction(private val popupView: PopupController.PopupView, private val controller: PopupController) : Function1<Animator, Unit> {

    override fun invoke(animator: Animator) {
        popupView.visibility = View.INVISIBLE
        controller.reset()
    }

}
