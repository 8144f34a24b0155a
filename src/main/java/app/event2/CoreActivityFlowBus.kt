/*
 * Process-wide bus: initListener makes a subscriber finish its activity on each PostEvent emitted
 * to eventFlow, collecting in the owner's lifecycleScope.
 */
package app.event2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object CoreActivityFlowBus {
    /**
     * Without replay, events emitted before initListener runs are dropped.
     */
    val eventFlow = MutableSharedFlow<Any?>()

    fun initListener(
        flowBusListener: EventSubscriber,
        lifecycleOwner: LifecycleOwner
    ) {
        eventFlow.asSharedFlow()
            .filterIsInstance<PostEvent>()
            .onEach {
                flowBusListener.finishActivity()
            }
            .launchIn(lifecycleOwner.lifecycleScope)
    }
}
