/*
 * Draws the job opening screen from JobOpeningViewModel state: a loading indicator while uiState
 * is loading, a Scaffold with a snackbar host, a centred illustration and a start-filing confirm
 * dialog. uiState drives the loading indicator and the error snackbar. The separate
 * isValidUserData flag drives the dialog, and both dialog callbacks reset that flag to close it.
 */
package app.hiring.job

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obtefen.gale.R
import hiring.viewmodel.JobOpeningViewModel
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import app.dialog.ConfirmDialog
import app.dialog.ColoredBox as LoadingIndicator

@Composable
fun JobOpeningScreen(
    jobOpeningViewModel: JobOpeningViewModel = koinViewModel()
) {
    val uiState by jobOpeningViewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // Drawn before and outside the Scaffold, so it is not offset by innerPadding.
    if (uiState.isLoading) {
        LoadingIndicator(Modifier.size(90.dp))
    }
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        val snackbarState = uiState.errorSnackbarState
        val context = LocalContext.current
        if (snackbarState.isShown) {
            // The constant key starts the effect once each time this branch enters composition, so
            // new snackbar state does not restart it while isShown stays true.
            LaunchedEffect(true) {
                OpenHiringTabAction(snackbarHostState, snackbarState, context)
            }
        }
        // Collected with lifecycle awareness, so flag changes made by the dialog callbacks
        // recompose this and hide the dialog.
        val showFilingDialog by jobOpeningViewModel.isValidUserData.asStateFlow().collectAsStateWithLifecycle()
        val dialogContext = LocalContext.current
        if (showFilingDialog) {
            // Dismissing only clears the flag, while confirming clears it and then opens the
            // survey, both through callback classes.
            ConfirmDialog(
                onDismissRequest = ResetFilingFlagLambda(jobOpeningViewModel),
                onConfirm = ResetFilingFlagAndShowLambda(jobOpeningViewModel, dialogContext),
                description = stringResource(R.string.hiring_start_filing_description),
                title = stringResource(R.string.hiring_start_filing),
                content = PlaceholderLambdas.placeholderLambda
            )
        }
        Column(
            modifier = Modifier.padding(innerPadding).fillMaxSize().padding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(2131231400),
                contentDescription = "dialog illustration",
                modifier = Modifier,
                contentScale = ContentScale.Crop
            )
        }
    }
}
