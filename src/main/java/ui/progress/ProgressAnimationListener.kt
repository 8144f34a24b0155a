package ui.progress

import android.animation.ValueAnimator
import androidx.core.view.updateLayoutParams
import com.skydoves.progressview.ProgressView

/**
 * ProgressAnimationListener is a class that that allows receipt of [ProgressAnimationListener.onAnimationUpdate](android.animation.ValueAnimator)
 * calls of the progress view.
 *
 * @param progressView the [ProgressView] that will be animated.
 */
internal class ProgressAnimationListener(private val progressView: ProgressView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        progressView.apply {
            // The animator must produce Float values; any other type makes this cast throw.
            val starting = animation.animatedValue as Float
            val startingLength = b(z)
            val endingLength = b(B)
            val progressLength = startingLength + endingLength * starting

            // Clamped to b(B): with b(z)=20, b(B)=100 and a fraction of 0.9, the length is 110, so
            // the label stops at 100.
            val position =
                if (progressLength <= b(B)) {
                    b(z) + endingLength * starting
                } else {
                    b(B)
                }

            // move the label along with the progress
            if (labelConstraints == LabelConstraints.ALIGN_PROGRESS) {
                if (progressView.d()) {
                    labelView.y = position
                } else {
                    labelView.x = position
                }
            }

            // apply the update layout params to the layout
            highlightView.run {
                // updateLayoutParams requires non-null params, so the update is skipped until they
                // exist.
                if (layoutParams != null) {
                    updateLayoutParams {
                        if (progressView.d()) {
                            height = ProgressView.a(progressView, starting).toInt()
                        } else {
                            width = ProgressView.a(progressView, starting).toInt()
                        }
                    }
                }
            }
        }
    }
}
