package app.formscreen

import u0.x2_2

/**
 * Shows [message] in the snackbar when it is not null
 */
suspend fun showErrorMessage(message: String?, snackbarHostState: x2_2) {
    // Check if message is not null
    if (message != null) {
        // Show the error message in the snackbar
        snackbarHostState.a(message)
    }
}
