/*
 * Renders the form screen from the view model's uiState flow, switching among a spinner, an error
 * with a retry button and the loaded form. In the loaded branch, FormLazyColumnBuilder turns each
 * list callback into a FormAction sent with setEvent. Errors arrive as state fields and are shown
 * by launched effects. The dialogs show or hide according to flags in the state.
 */
package app.formscreen

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.form.state.FormRankViewModel
import app.ui.form.SubmitSuccessDialog
import com.alsaria.megaphone.compose.ui.classic.FormActivity
import com.obtefen.gale.R
import vm.FormAction
import vm.FormState

/**
 * The form screen of [FormActivity]: the form (banner, questions, confirm button) once loaded,
 * a retry while it fails, the validation and send errors in the snackbar, and the expired and
 * submitted dialogs. Every answer goes to the activity's FormRankViewModel as a FormAction.
 */
@Composable
fun FormScreen(
    formId: String,
    viewModel: FormRankViewModel = (LocalContext.current as FormActivity).viewModel,
) {
    // collectAsState recomposes the screen on each new state; the screen keeps no form data of its
    // own.
    val state by viewModel.uiState.collectAsState()
    // Remembered so that the snackbar host and its queue survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Remembered outside the when, so the scroll position holds across state changes;
    // showQuestionError uses it to scroll to the faulty question.
    val listState = rememberLazyListState()
    // Used by showQuestionError and to finish the activity after a successful send.
    val context = LocalContext.current

    // Snackbars are drawn by FormScreenLambdas.chipContent instead of the default Snackbar.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = FormScreenLambdas.chipContent) }
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            // Binding the state to current lets each branch read the smart-cast fields of Failed
            // and Loaded.
            when (val current = state) {
                // Start is the state shown before the form has loaded.
                FormState.Start -> CircularProgressIndicator()

                is FormState.Failed -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The failure text is the state's errorMessage, shown as it comes.
                    Text(text = current.errorMessage, modifier = Modifier.padding(20.dp))
                    // Retry sends the same formId back to the view model, under the form_ok label.
                    TextButton(onClick = { viewModel.setEvent(FormAction.RetryGetForm(formId)) }) {
                        Text(text = stringResource(R.string.form_ok))
                    }
                }

                is FormState.Loaded -> {
                    // An invalid answer scrolls to its question and names the problem; a failed
                    // send shows the server's message.
                    LaunchedEffect(current.invalidAnswerQuestionIndex) {
                        // Keyed on the invalid index, so the effect runs again only when that
                        // index changes; the same index reported twice in a row shows no second
                        // error.
                        showQuestionError(
                            current.data, context, snackbarHostState,
                            current.invalidAnswerQuestionIndex, listState
                        )
                    }
                    // The same rule holds for snackbarText: only a changed text launches the
                    // effect again.
                    LaunchedEffect(current.snackbarText) {
                        showErrorMessage(current.snackbarText, snackbarHostState)
                    }

                    // The callback names do not match the actions they send; for example, onScore
                    // sends CancelRankedOption and onRankChanged sends
                    // ClickMultipleSelectionOption. Follow the action each callback sends, not its
                    // name.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = FormLazyColumnBuilder(
                            form = current.data,
                            onQuestionMove = { question, option, rank ->
                                viewModel.setEvent(FormAction.ClickUnrankedOption(question, option, rank))
                            },
                            onScore = { question, option ->
                                viewModel.setEvent(FormAction.CancelRankedOption(question, option))
                            },
                            onOptionChanged = { question, previous, option ->
                                viewModel.setEvent(FormAction.ClickMultipleChoiceOption(question, previous, option))
                            },
                            onOptionMoved = { question, previous, option ->
                                viewModel.setEvent(FormAction.ClickScoringOption(question, previous, option))
                            },
                            onRankChanged = { question, option ->
                                viewModel.setEvent(FormAction.ClickMultipleSelectionOption(question, option))
                            },
                            onOptionUpdated = { question, from, to ->
                                viewModel.setEvent(FormAction.SwapOptionRank(question, from, to))
                            },
                            onAnswerChanged = { question, text ->
                                viewModel.setEvent(FormAction.ModifyShortAnswerText(question, text))
                            },
                            onSubmit = { viewModel.setEvent(FormAction.ClickSubmit) },
                        )
                    )

                    // The form is closed once it was sent; dismissing only hides the dialog.
                    SubmitSuccessDialog(
                        visible = current.showSuccessDialog,
                        onDismissRequest = { viewModel.setEvent(FormAction.DismissDialog) },
                        confirmOnClick = {
                            viewModel.setEvent(FormAction.DismissDialog)
                            (context as? Activity)?.finish()
                        }
                    )

                    // The expired dialog has one button; both it and an outside dismiss send
                    // DismissDialog, and the screen stays open.
                    if (current.showExpireDialog) {
                        AlertDialog(
                            onDismissRequest = { viewModel.setEvent(FormAction.DismissDialog) },
                            confirmButton = {
                                TextButton(onClick = { viewModel.setEvent(FormAction.DismissDialog) }) {
                                    Text(text = stringResource(R.string.form_ok))
                                }
                            },
                            text = { Text(text = stringResource(R.string.form_due)) }
                        )
                    }
                }
            }
        }
    }
}
