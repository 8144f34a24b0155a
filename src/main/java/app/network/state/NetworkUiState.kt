/*
 * Screen state pairing a loading flag, true by default, with the error snackbar's state.
 */
package app.network.state

data class NetworkUiState(
    val isLoading: Boolean = true,
    val errorSnackbarState: SnackbarState = SnackbarState()
)
