/*
 * Places a ProgressView's label against the value c(B) and sets its color: inside that end when
 * the label fits, past it otherwise.
 */
package ui.progress

import com.skydoves.progressview.ProgressView

/**
 * Task that positions the label view and sets its color relative to the progress.
 *
 * @param progressView The progressView for related [ProgressView] class.
 */
internal class LabelPositionTask(private val progressView: ProgressView) : Runnable {

    override fun run() {
        progressView.apply {
            // Fits when label width plus labelSpace is below c(B): width 40, space 8 and c(B) 100
            // give offset 52 with labelColorInner, while c(B) 40 gives offset 48 with
            // labelColorOuter.
            if (labelView.width.toFloat() + labelSpace < c(B)) {
                val end = c(B)
                val offset = end - labelView.width - labelSpace

                // Only ALIGN_PROGRESS moves or recolors the label; d() picks the y axis over x.
                if (labelConstraints == LabelConstraints.ALIGN_PROGRESS) {
                    labelView.setTextColor(labelColorInner)
                    if (progressView.d()) {
                        labelView.y = offset
                    } else {
                        labelView.x = offset
                    }
                }
            } else {
                val end = c(B)
                val offset = end + labelSpace

                if (labelConstraints == LabelConstraints.ALIGN_PROGRESS) {
                    labelView.setTextColor(labelColorOuter)
                    if (progressView.d()) {
                        labelView.y = offset
                    } else {
                        labelView.x = offset
                    }
                }
            }
        }
    }
}
