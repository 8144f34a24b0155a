/*
 * Wraps a Material3 Scaffold for hiring screens. While isPending or isContentHidden is set, the
 * caller's content is replaced by the blank HiringContent box, and while pending a 90 dp
 * LoadingIndicator is also drawn. When the SnackbarState says isShown, it shows a snackbar built
 * from that state and calls onDismiss only if the snackbar ends as Dismissed. ResumeActionButtons
 * builds a white top bar with an optional filing label and preview label.
 */
package app.dialog

import app.dialog.ColoredBox as LoadingIndicator
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.network.state.SnackbarState
import app.ui.components.TopAppBar
import com.obtefen.gale.R

@Composable
internal fun HiringScaffold(
    modifier: Modifier = Modifier,
    isPending: Boolean = false,
    snackbar: SnackbarState = SnackbarState(),
    onDismiss: () -> Unit = {},
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit = {},
    containerColor: Color = Color.White,
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    isContentHidden: Boolean = false,
    content: @Composable (PaddingValues) -> Unit,
) {
    // remember keeps one host across recompositions, so a snackbar that is on screen survives
    // state changes in the caller.
    val snackbarHostState = remember { SnackbarHostState() }

    // While pending or hidden, an empty background is shown instead of the content
    val shownContent: @Composable (PaddingValues) -> Unit =
        if (!isPending && !isContentHidden) content else { paddingValues -> HiringContent(paddingValues) }

    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        containerColor = containerColor,
        contentWindowInsets = contentWindowInsets,
        content = shownContent,
    )
    // Composed after the Scaffold, so it is drawn over it; where it sits depends on the caller's
    // parent layout.
    if (isPending) {
        LoadingIndicator(modifier = Modifier.size(90.dp))
    }

    // stringResource may only be called in composable scope, so the suffix is resolved here rather
    // than inside the coroutine. A null resource id adds no suffix, and the parts are joined with
    // no separator: "Failed" plus "Retry later" gives "FailedRetry later".
    val errorMessageSuffix = snackbar.errorMessageStringResource?.let { stringResource(it) }

    if (snackbar.isShown) {
        // The constant key runs the effect once while isShown stays true. Edits to the message
        // while it is showing start no new snackbar; a new one appears only after isShown goes
        // false and then true again.
        LaunchedEffect(key1 = true) {
            val result = snackbarHostState.showSnackbar(
                message = snackbar.errorMessage + (errorMessageSuffix ?: ""),
                actionLabel = snackbar.actionLabel,
                withDismissAction = snackbar.withDismissAction,
                duration = snackbar.duration,
            )
            // An ActionPerformed result is ignored, so onDismiss does not fire when the user taps
            // the action label.
            when (result) {
                SnackbarResult.Dismissed -> onDismiss()
                else -> Unit
            }
        }
    }
}

@Composable
internal fun ResumeActionButtons(
    filingResumeLabel: String? = stringResource(R.string.hiring_filing_resume),
    onClickFilingResume: (() -> Unit)? = null,
    shouldEnablePreview: Boolean = false,
    previewResumeLabel: String = stringResource(R.string.hiring_preview),
    onClickPreviewResume: () -> Unit = {},
) {
    // A null filingResumeLabel leaves the title empty, but onClickFilingResume is still handed to
    // onBack.
    TopAppBar(
        containerColor = Color.White,
        title = {
            if (filingResumeLabel != null) {
                Text(
                    text = filingResumeLabel,
                    color = colorResource(R.color.colorAccent),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        },
        navigationIcon = {},
        onBack = onClickFilingResume,
        actions = {
            when (shouldEnablePreview) {
                // When preview is disabled only the label is hidden; onClickPreviewResume is still
                // passed to onNavigate below.
                true -> {
                    Text(
                        text = previewResumeLabel,
                        color = colorResource(R.color.colorPrimaryDark),
                        fontSize = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                else -> Unit
            }
        },
        onNavigate = onClickPreviewResume,
    )
}

@Composable
internal fun HiringContent(paddingValue: PaddingValues) {
    // Padding is applied before fillMaxSize and background, so the white fill stays inside the
    // Scaffold's inner padding.
    Box(
        modifier = Modifier
            .padding(paddingValue)
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart,
        content = {},
    )
}
