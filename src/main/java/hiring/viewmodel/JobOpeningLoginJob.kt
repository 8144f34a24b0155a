/*
 * Logs in to the hiring service through the view model's repository and, after a successful login,
 * goes on to load the hiring user data. Each Result updates uiState. Loading sets isLoading and
 * clears the snackbar, Success clears both, and Failure shows a snackbar with the failure message.
 */
package hiring.viewmodel

import com.alsaria.auth.model.data.hiring.HiringLoginResBody
import androidx.lifecycle.viewModelScope
import app.network.state.SnackbarState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.Result

class JobOpeningLoginJob(
    private val viewModel: JobOpeningViewModel,
) {
    suspend fun run() {
        viewModel.repository.value
            .loginHiring()
            .collect(JobOpeningLoginEmitter(viewModel))
    }

    internal class JobOpeningLoginEmitter(
        private val viewModel: JobOpeningViewModel,
    ) : FlowCollector<Result<HiringLoginResBody>> {
        override suspend fun emit(value: Result<HiringLoginResBody>) {
            when (value) {
                is Result.Loading -> {
                    viewModel.uiState.update { state ->
                        state.copy(isLoading = true, errorSnackbarState = SnackbarState())
                    }
                }
                is Result.Success -> {
                    viewModel.uiState.update { state ->
                        state.copy(isLoading = false, errorSnackbarState = SnackbarState())
                    }
                    // Once logged in, load the hiring user data
                    viewModel.viewModelScope.launch {
                        JobOpeningHiringUserDataJob(viewModel).run()
                    }
                }
                is Result.Failure -> {
                    // A null message yields an empty errorMessage, while isShown is still set to
                    // true.
                    viewModel.uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            errorSnackbarState =
                                SnackbarState(
                                    isShown = true,
                                    errorMessage = value.message ?: "",
                                ),
                        )
                    }
                }
            }
        }
    }
}
