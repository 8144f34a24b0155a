package deeplink.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤
 */
class FilteredFlow(private val upstream: gz.w0_2<Any>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Only DeepLinkEvent values pass downstream; other upstream values are dropped.
        upstream.collect {
            if (it is DeepLinkEvent)
                collector.emit(it)
        }
    }
}
