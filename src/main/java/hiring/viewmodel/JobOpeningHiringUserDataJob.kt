/*
 * Fetches the hiring user data through the view model's repository and turns each emitted Result
 * into updates of the view model's shared state. run collects the repository flow with
 * HiringUserDataEmitter. The emitter maps Loading, Success and Failure onto uiState's loading flag
 * and error snackbar. It also raises isValidUserData when the returned data passes
 * checkInValidUserData.
 */
package hiring.viewmodel

import app.hiring.format.checkInValidUserData
import app.network.state.SnackbarState
import com.alsaria.auth.model.data.hiring.HiringUserData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import repository.Result

class JobOpeningHiringUserDataJob(
    private val viewModel: JobOpeningViewModel,
) {
    suspend fun run() {
        viewModel.repository.value
            .getHiringUserData()
            .collect(HiringUserDataEmitter(viewModel))
    }

    internal class HiringUserDataEmitter(
        private val viewModel: JobOpeningViewModel,
    ) : FlowCollector<Result<HiringUserData>> {
        override suspend fun emit(value: Result<HiringUserData>) {
            when (value) {
                is Result.Loading -> {
                    viewModel.uiState.update { state -> state.copy(isLoading = true, errorSnackbarState = SnackbarState()) }
                }
                is Result.Success -> {
                    viewModel.uiState.update { state -> state.copy(isLoading = false, errorSnackbarState = SnackbarState()) }
                    // This emitter only ever sets the flag to true; when the check fails,
                    // isValidUserData keeps whatever value it already had.
                    if (value.data.checkInValidUserData()) {
                        viewModel.isValidUserData.value = true
                    }
                }
                is Result.Failure -> {
                    // A null failure message becomes an empty errorMessage, so the snackbar is
                    // still marked as shown.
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
