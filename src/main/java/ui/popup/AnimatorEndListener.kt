package ui.popup

import android.animation.Animator

/**
 * Simple [Animator.AnimatorListener] with a single [endCallback] invoked on completion.
 */
class AnimatorEndListener : Animator.AnimatorListener {

    var endCallback: ((Animator) -> Unit)? = null

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) { endCallback?.invoke(animation) }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

}
