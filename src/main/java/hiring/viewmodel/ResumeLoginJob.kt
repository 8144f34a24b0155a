/*
 * Logs in to the hiring service through the edit-resume view model's auth repository. Every
 * Result, including Loading and Failure, is forwarded unchanged into loginResult.
 */
package hiring.viewmodel

import com.alsaria.auth.model.data.hiring.HiringLoginResBody

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import repository.Result

class ResumeLoginJob(
    private val viewModel: EditResumeViewModel,
) {
    suspend fun run() {
        viewModel.getAuthRepo()
            .loginHiring()
            .collect(ResumeLoginEmitter(viewModel))
    }

    internal class ResumeLoginEmitter(
        private val viewModel: EditResumeViewModel,
    ) :
        FlowCollector<Result<HiringLoginResBody>> {
        override suspend fun emit(value: Result<HiringLoginResBody>) {
            // The old value is ignored, so each emission simply replaces the previous one.
            viewModel.loginResult.update { value }
        }
    }
}
