package app.extension

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [action] for the first click of each [windowMillis] window; later clicks in the window
 * are dropped.
 */
fun View.throttleClick(windowMillis: Long = 500L, action: () -> Unit) {
    var lastClickMillis = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickMillis == 0L || now - lastClickMillis >= windowMillis) {
            lastClickMillis = now
            action()
        }
    }
}

fun View.setClickThrottled(action: () -> Unit) = throttleClick(action = action)

fun View.setThrottledClickListener(action: () -> Unit) = throttleClick(action = action)

/** As [throttleClick], with the clicks collected while [lifecycleOwner] is alive. */
fun View.setClickThrottled(lifecycleOwner: LifecycleOwner, action: () -> Unit) {
    observeClicks(lifecycleOwner, 500L, ClickStreamType.ThrottleFirst, false, action)
}
