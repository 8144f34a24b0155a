/*
 * Forwards animation start and end to optional callbacks and ignores cancel and repeat.
 */
package ui.popup

import android.animation.Animator

/**
 * Simple [Animator.AnimatorListener] with a single [endCallback] invoked on completion.
 */
class AnimatorEndListener : Animator.AnimatorListener {

    var endCallback: ((Animator) -> Unit)? = null
    var startCallback: ((Animator) -> Unit)? = null

    /**
     * Leaves both callbacks null; they can be assigned later, and a null callback is simply
     * skipped.
     */
    constructor()

    constructor(endCallback: ((Animator) -> Unit)?, startCallback: ((Animator) -> Unit)?) {
        this.endCallback = endCallback
        this.startCallback = startCallback
    }

    override fun onAnimationStart(animation: Animator) { startCallback?.invoke(animation) }
    override fun onAnimationEnd(animation: Animator) { endCallback?.invoke(animation) }
    /**
     * Android still calls onAnimationEnd after a cancel, so endCallback runs on cancel too.
     */
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

}
