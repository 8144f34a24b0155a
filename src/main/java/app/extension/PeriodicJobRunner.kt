/*
 * Repeats an action, pausing periodMillis after each run, while the given scope stays active; a
 * non-positive period runs it once.
 */
package app.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PeriodicJobRunner(
    private val periodMillis: Long,
    private val action: () -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        if (periodMillis <= 0L) {
            action()
            return
        }
        while (scope.isActive) {
            action()
            delay(periodMillis)
        }
    }
}
