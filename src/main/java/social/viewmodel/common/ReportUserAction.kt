/*
 * Reports one user through the repository and forwards each emitted result into the view model's
 * reportUserResult for observers.
 */
package social.viewmodel.common

import app.model.BadContentType
import app.model.UserKey
import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class ReportUserAction(

    private val viewModel: SocialCommonViewModel,

    private val userId: String,

    private val request: BadContentType,

    ) {
    /**
     * Suspends until collection ends; reportUser launches this in viewModelScope.
     */
    suspend fun execute() {
        viewModel.repository.report(UserKey(userId), request)
            .collect(ReportUserCollector(viewModel))
    }

    private class ReportUserCollector(private val viewModel: SocialCommonViewModel) :
        FlowCollector<Result<Unit>> {
        override suspend fun emit(value: Result<Unit>) {
            // Runs in the collecting coroutine's context, so when launched from viewModelScope it
            // sets the value on the main thread.
            viewModel.reportUserResult.value = value
        }
    }
}
