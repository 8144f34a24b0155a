/*
 * Immutable description of an error snackbar, whose defaults describe a hidden, short snackbar
 * with no message, action label or dismiss action.
 */
package app.network.state

import androidx.compose.material3.SnackbarDuration

data class SnackbarState(
    val isShown: Boolean = false,
    val errorMessage: String = "",
    val errorMessageStringResource: Int? = null,
    val actionLabel: String? = null,
    val duration: SnackbarDuration = SnackbarDuration.Short,
    val withDismissAction: Boolean = false,
)
