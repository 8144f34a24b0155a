/*
 * Re-emits only the DeepLinkEvent values of a shared flow and drops the rest; collection never
 * completes on its own and ends only when cancelled.
 */
package deeplink.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * 过滤
 */
class FilteredFlow(private val upstream: SharedFlow<Any>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect {
            if (it is DeepLinkEvent)
                collector.emit(it)
        }
    }
}
