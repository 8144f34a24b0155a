/*
 * Throttles a flow by wall-clock time: a value passes only when at least windowMillis have elapsed
 * since the last value that passed, and the rest are dropped.
 */
package app.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class ThrottleFirstCollector(
    private val flow: Flow<Any?>,
    private val windowMillis: Long
) {
    suspend fun collectThrottled(collector: FlowCollector<Any?>) {
        // Starting at zero lets the first value pass. With a 500 ms window, values at 0, 200 and
        // 600 ms after it let the first and third through.
        var lastEmitMillis = 0L
        flow.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastEmitMillis >= windowMillis) {
                    lastEmitMillis = currentTimeMillis
                    collector.emit(value)
                }
            }
        })
    }
}

/**
 * Passes the first value of each [windowMillis] window and drops the rest.
 */
fun <T> Flow<T>.throttleFirst(windowMillis: Long): Flow<T> = flow {
    @Suppress("UNCHECKED_CAST")
    ThrottleFirstCollector(this@throttleFirst, windowMillis)
        .collectThrottled(this as FlowCollector<Any?>)
}
