/*
 * Runs a flow-producing block against a DataStateHolder and collects the resulting flow to
 * completion, discarding every emitted Result, so the call suspends until the flow finishes.
 */
package hiring.viewmodel

import app.hiring.format.DataStateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import repository.Result

suspend fun processDataStateListCoroutine(
    owner: DataStateHolder,
    block: suspend (DataStateHolder) -> Flow<Result<Unit>>
) {
    block(owner).collect(DataStateCollector)
}

private object DataStateCollector : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        // Emitted results are ignored
    }
}
