/*
 * Waits for an initial delay, then pushes the remaining milliseconds to the view once per interval
 * until the calling scope is cancelled.
 */
package app.payment2

import com.obtefen.desla.mvvm.view.payment.GetFreeVipView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.countDownTimerCoroutine(
    coordinateIntervalTime: Long,
    millisInFuture: Long,
    countDownInterval: Long,
    targetView: GetFreeVipView
) {
    delay(coordinateIntervalTime)
    var tick = 0L
    var timeRemaining = millisInFuture

    // A non-positive interval would never advance tick, so the start value is shown once and the
    // function returns.
    if (countDownInterval <= 0) {
        targetView.updateCountdownText(timeRemaining)
        return
    }


    while (isActive) {
        // For 3000 and 1000 the view gets 3000, 2000 and 1000, then a reset with 0.
        if (tick >= millisInFuture) {
            targetView.resetCountdown()
        }
        targetView.updateCountdownText(timeRemaining)
        delay(countDownInterval)
        tick += countDownInterval
        timeRemaining = millisInFuture - tick
    }
}
