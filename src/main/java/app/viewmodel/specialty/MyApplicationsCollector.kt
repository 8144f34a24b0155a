/*
 * Writes each emitted Result into myApplicationsResult, so every emission overwrites the value
 * from the one before.
 */
package app.viewmodel.specialty

import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class MyApplicationsCollector<T>(val viewModel: SpecialtyReviewViewModel) :
    FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        viewModel.myApplicationsResult.value = value
    }

}
