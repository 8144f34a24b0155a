/*
 * Counts down from millis inside a composable: a coroutine started in DisposableEffect passes the
 * remaining time to onTick, waits intervalMillis, subtracts it, and calls onFinished once the
 * value is no longer positive.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ComposeCountDownTimer(
    millis: Long,
    intervalMillis: Long = 1000,
    onTick: (Long) -> Unit,
    onFinished: () -> Unit
) {
    val timerState = remember { mutableLongStateOf(millis) }
    val coroutineScope = rememberCoroutineScope()

    DisposableEffect(millis) {
        val job = coroutineScope.launch {
            // For 2500 ms in 1000 ms steps, onTick sees 2500, 1500 and 500, then the value drops
            // to -500 and the loop ends.
            while (timerState.longValue > 0) {
                onTick(timerState.longValue)
                delay(intervalMillis)
                timerState.longValue -= intervalMillis
            }
            onFinished()
        }

        // Cancelling here stops further ticks and onFinished when the composable leaves
        // composition or the effect restarts.
        onDispose { job.cancel() }
    }

}
