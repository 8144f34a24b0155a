/*
 * Writes each emitted Result into applicationsResult, the same holder that
 * SubmitApplicationsCollector writes to.
 */
package app.viewmodel.specialty

import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class UpdateApplicationsCollector<T>(
    val viewModel: SpecialtyReviewViewModel,
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        viewModel.applicationsResult.value = value
    }
}
