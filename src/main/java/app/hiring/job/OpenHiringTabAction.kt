/*
 * Suspends while a snackbar built from SnackbarState is shown. Only if it ended as Dismissed
 * rather than through its action does it open the app's hiring tab through a deep link.
 */
package app.hiring.job

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.extension.getAppConfig
import app.network.state.SnackbarState

// Shows the snackbar and opens the hiring tab once it has been dismissed.
internal suspend fun OpenHiringTabAction(
    snackbarHostState: SnackbarHostState,
    jobOpeningUiState: SnackbarState,
    context: Context
) {
    run {
        val sistatus = snackbarHostState.showSnackbar(
            message = jobOpeningUiState.errorMessage,
            actionLabel = jobOpeningUiState.actionLabel,
            withDismissAction = jobOpeningUiState.withDismissAction,
            duration = jobOpeningUiState.duration
        )

        if (sistatus == SnackbarResult.Dismissed) {
            val appConfig = getAppConfig(context)
            val deepLink = appConfig.scheme + "://tabs/news/?tab=hire"
            Intent(Intent.ACTION_VIEW).apply {
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.parse(deepLink)
            }.also(context::startActivity)
        } else {
            return@run
        }
    }
}
