/*
 * Writes each result, whatever its payload type, into routineUpdateTimeResult, so only the newest
 * emission remains stored.
 */
package app.social.account

import kotlinx.coroutines.flow.FlowCollector
import repository.Result

internal class UpdateRoutineUpdateTimeCollector(
    private val viewModel: SocialAccountViewModel
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        viewModel.routineUpdateTimeResult.value = value
    }
}
