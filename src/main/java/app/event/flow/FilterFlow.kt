/*
 * Wraps a shared upstream so collectors receive only CharacterUpdate values. collect puts a
 * FilterCollector around the downstream collector and collects the upstream with it, and that
 * collector drops every other value before emitting.
 */
package app.event.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class FilterFlow(upstream: SharedFlow<Any?>) : Flow<Any> {

    @JvmField
    val upstream: Flow<Any?> = upstream

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilterCollector(collector))
    }

    // Passes on only CharacterUpdate values from the upstream flow.
    class FilterCollector<T>(@JvmField val collector: FlowCollector<T>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value is CharacterUpdate) {
                // The cast is unchecked, so T is never checked against CharacterUpdate at runtime.
                @Suppress("UNCHECKED_CAST")
                collector.emit(value as T)
            }
        }
    }
}
