/*
 * Lays out a ProgressView's highlight and label child views, then queues the label's placement.
 * The highlight is sized either from the view's own height or width or from c(B). It is then
 * reattached, and the label gets layout params, gravity, text and typeface before being reattached
 * too. A LabelPositionTask is posted last, and e() runs when v is true.
 */
package ui.progress

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.skydoves.progressview.ProgressView

/**
 * Task that lays out the highlight and label views of the [ProgressView].
 *
 * @param progressView the [ProgressView] that will be configured.
 */
internal class ProgressSetupTask(private val progressView: ProgressView) : Runnable {

    override fun run() {
        progressView.apply {

            // configure the highlight FrameLayout.LayoutParams
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            // set the highlight size
            if (progressView.y <= progressView.B) {
                // When y does not exceed B, the highlight spans the view. Here d() is the same
                // call as progressView.d(), so the height branch copies the view's height and the
                // width branch copies its width.
                when {
                    progressView.d() -> {
                        layoutParams.height =
                            if (d()) height else width
                    }
                    else -> {
                        layoutParams.width =
                            if (d()) height else width
                    }
                }
            } else {
                // Otherwise the highlight is cut to c(B) along the same axis, truncated to Int, so
                // 123.9 becomes 123.
                when {
                    progressView.d() -> {
                        layoutParams.height = progressView.c(progressView.B).toInt()
                    }
                    else -> {
                        layoutParams.width = progressView.c(progressView.B).toInt()
                    }
                }
            }

            // apply the layout params to the highlight view and add it again
            val highlight = e
            highlight.layoutParams = layoutParams
            highlight.update()
            // addView throws if the child still has a parent, so removal must come first;
            // re-adding puts the view last among the children.
            removeView(highlight)
            addView(highlight)

            // configure the label TextView LayoutParams
            val label = progressView.d
            // A non-null R wins, making the label fill the view with R as gravity. Otherwise, when
            // d() is false, the label is wrap-width, full-height and vertically centered; when d()
            // is true, it is full-width, wrap-height and bottom-centered.
            when {
                progressView.R != null -> {
                    label.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    label.gravity = requireNotNull(progressView.R)
                }
                !d() -> {
                    label.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    label.gravity = Gravity.CENTER_VERTICAL
                }
                else -> {
                    label.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    label.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                }
            }
            val textForm = LabelTextForm(LabelTextForm.Builder().apply {
                text = labelText
                textSize = labelSize
                textStyle = labelTypeface
                typeface = labelTypefaceObject
            })
            label.text = textForm.text
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textForm.textSize)
            label.setTextColor(Color.WHITE)
            // A non-null typeface replaces the label's typeface outright and ignores textStyle;
            // otherwise the style is applied to the current typeface.
            textForm.typeface?.run {
                label.typeface = this
            } ?: label.setTypeface(label.typeface, textForm.textStyle)

            // add the label again
            removeView(label)
            addView(label)
            // Placement is posted rather than run inline, so it runs as a later message on the
            // view's thread.
            post(LabelPositionTask(this))

            if (v) {
                e()
            }
        }
    }
}
