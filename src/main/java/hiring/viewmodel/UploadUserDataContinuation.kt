/*
 * Patches hiring user data and turns each Result into a fresh NetworkUiState on the contact view
 * model. The collector replaces the whole state on every emission rather than changing single
 * fields, and it runs the success callback only after a successful patch.
 */
package hiring.viewmodel

import app.network.state.NetworkUiState
import app.network.state.SnackbarState
import com.alsaria.auth.model.data.hiring.HiringUserData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import repository.Result

object UploadUserDataContinuation {
    class UploadUserDataCollector(
        private val viewModel: ContactViewModel,
        private val onSuccess: () -> Unit
        ): FlowCollector<Result<*>> {
        override suspend fun emit(value: Result<*>) {
            when(value) {
                is Result.Loading -> {
                    viewModel.state.update {
                        // A default SnackbarState is set here, which clears any error shown by an
                        // earlier failed attempt once loading starts.
                        NetworkUiState(isLoading = true, errorSnackbarState = SnackbarState())
                    }
                }
                is Result.Success -> {
                    viewModel.state.update {
                        NetworkUiState(isLoading = false, errorSnackbarState = SnackbarState())
                    }


                    // The state update runs first, so observers already see loading stopped when
                    // the callback runs.
                    onSuccess()
                }

                is Result.Failure -> {
                    viewModel.state.update {
                        // A null failure message is shown as an empty string in the snackbar.
                        NetworkUiState(isLoading = false, errorSnackbarState = SnackbarState(isShown = true, errorMessage = value.message?: ""))
                    }
                }

            }
        }
    }
    suspend operator fun invoke(viewModel: ContactViewModel, userData: HiringUserData, onSuccess: () -> Unit) {
        viewModel.authRepository.patchHiringUserData(userData).collect(
            UploadUserDataCollector(viewModel, onSuccess)
        )
    }
}
