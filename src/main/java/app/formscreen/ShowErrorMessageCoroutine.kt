package app.formscreen

import androidx.compose.material3.SnackbarHostState

/**
 * Shows [message] in the snackbar when it is not null
 */
suspend fun showErrorMessage(message: String?, snackbarHostState: SnackbarHostState) {
    // Check if message is not null
    if (message != null) {
        // Show the error message in the snackbar
        snackbarHostState.showSnackbar(message)
    }
}
