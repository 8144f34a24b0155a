/*
 * Writes each emitted Result into applicationsResult, the same holder that
 * UpdateApplicationsCollector writes to.
 */
package app.viewmodel.specialty

import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class SubmitApplicationsCollector<T>(
    val viewModel: SpecialtyReviewViewModel,
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        viewModel.applicationsResult.value = value
    }

}
