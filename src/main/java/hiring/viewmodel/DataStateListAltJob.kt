/*
 * Calls the given suspending function on the held DataStateHolder and collects the returned flow
 * of Result<Unit> to completion, discarding every emitted value.
 */
package hiring.viewmodel

import app.hiring.format.DataStateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class DataStateListAltJob(
    private val function: suspend (DataStateHolder) -> Flow<Result<Unit>>,
    private val input: DataStateHolder
) {
    suspend fun run() {
        // Suspends until the flow completes, and any exception from the function or the flow
        // reaches the caller.
        function(input).collect(DataStateListAltCollector)
    }

    internal object DataStateListAltCollector : FlowCollector<Result<Unit>> {
        override suspend fun emit(value: Result<Unit>) {
        }
    }
}
