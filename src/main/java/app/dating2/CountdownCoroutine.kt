/*
 * Drives a countdown on a FullscreenPromotionDialog. After an initial delay, it writes the
 * remaining whole seconds into tvRemainingTime on each interval. Once the total has elapsed, it
 * shows the close button and hides the timer text.
 */
package app.dating2

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class CountdownCoroutine(
    private val initialDelay: Long,
    private val totalMillis: Long,
    private val intervalMillis: Long,
    private val scope: CoroutineScope,
    private val dialog: FullscreenPromotionDialog
) {
    suspend fun run() {
        delay(initialDelay)

        if (intervalMillis > 0) {
            // loop with granular ticks
            var elapsed = 0L

            while (scope.isActive) {
                // remaining milliseconds
                val remaining = totalMillis - elapsed

                // With totalMillis 5000 and intervalMillis 1000, the text reads 5, 4, 3, 2, 1; at
                // elapsed 5000 this branch runs, and then 0 is written.
                if (elapsed >= totalMillis) {
                    dialog.countdownJob?.cancel()
                    dialog.countdownJob = null
                    dialog.binding.ivClose.visibility = View.VISIBLE
                    dialog.binding.tvRemainingTime.visibility = View.GONE
                }

                dialog.binding.tvRemainingTime.text = (remaining / 1000).toString()

                // wait for next tick
                delay(intervalMillis)
                elapsed += intervalMillis
            }
        } else {
            // final single update
            dialog.binding.tvRemainingTime.text = (totalMillis / 1000).toString()
        }
    }
}
