/*
 * Draws the years-of-experience step of the hiring survey. YearOfExperienceRoute reads state from
 * the view model and passes plain values and function references to YearOfExperienceScreenContent.
 * That composable draws an animated progress bar, a heading and a tappable list built from
 * SelectableItemList and OptionRow. Tapping a row sends its index to the view model and opens a
 * confirm dialog. Confirming, or tapping the link inside the dialog, logs a Finish analytics event
 * and uploads user data, with finishActivity passed as the callback to that upload.
 */
package app.hiring.survey

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dialog.ConfirmDialog
import app.dialog.Divider as HiringProgressBar
import app.dialog.HiringScaffold
import app.dialog.HiringTopBar
import app.dialog.ResumeBuildingLink
import app.extension.BorderSide
import app.extension.clickable
import app.extension.sideBorder
import app.labels.ExperienceYears
import app.network.state.NetworkUiState
import app.navigation5.Navigator
import hiring.viewmodel.ContactViewModel
import hiring2.HiringProviders.hiringAnalyticsCenter
import app.analytics5.CreateResumeEvent
import kotlinx.coroutines.flow.asStateFlow
import com.obtefen.gale.R

/**
 * uiState and currentStep are collected with lifecycle awareness and the options with
 * collectAsState, so changes to any of them recompose the content below.
 */
@Composable
fun YearOfExperienceRoute(
    hiringViewModel: ContactViewModel,
    finishActivity: () -> Boolean,
    navigator: Navigator,
) {
    val uiState by hiringViewModel.uiState.collectAsStateWithLifecycle()
    val currentStep by hiringViewModel.currentStep.asStateFlow().collectAsStateWithLifecycle()
    val yearOfExperienceOptions by hiringViewModel.yearOfExperienceOptions.collectAsState()
    val selectedYearOfExperience = hiringViewModel.selectedYearOfExperience.value
    val onYOESelected = hiringViewModel.onYearOfExperienceSelected

    YearOfExperienceScreenContent(
        uiState = uiState,
        currentStep = currentStep,
        yearOfExperienceOptions = yearOfExperienceOptions,
        selectedYearOfExperience = selectedYearOfExperience,
        onYOESelected = onYOESelected,
        uploadUserData = hiringViewModel::uploadUserData,
        onPreviousClick = hiringViewModel::clickPrevious,
        sendEvent = hiringViewModel::sendEvent,
        finishActivity = finishActivity,
        navigator = navigator,
        )
}

/**
 * Selection is found by string equality with selectedItem, so two identical labels would both show
 * as selected. An empty list renders nothing. onCheckedChange receives the row's position in
 * items, not its text.
 */
@Composable
fun SelectableItemList(
    items: List<String>,
    selectedItem: String,
    modifier: Modifier = Modifier,
    onCheckedChange: (Int) -> Unit,
) {
        LazyColumn(
            modifier = modifier,
        ) {
            items(items.size) { index ->
                OptionRow(
                    modifier = Modifier,
                    text = items[index],
                    selected = items[index] == selectedItem,
                    onClick = { onCheckedChange(index) },
                )
            }
        }

}

/**
 * The row fills the width and has a white background and a one-unit bottom border, and the whole
 * row is clickable. The text takes the remaining width through weight(1f), which keeps the check
 * icon at the far end. A selected row shows accent-coloured text and the icon, while other rows
 * show gray text and no icon.
 */
@Composable
fun OptionRow(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .sideBorder(
                BorderSide.BOTTOM,
                1f,
                colorResource(R.color.colorGray4),
            )
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp)
                .padding(vertical = 15.dp),
            color = if (selected) colorResource(R.color.colorAccent) else  colorResource(R.color.colorGray1),
            fontSize = 15.sp
        )
        // No space is kept for the icon when the row is not selected; the weighted text simply
        // fills the row.
        if (selected) {
            Icon(
                painter = painterResource(id = R.drawable.icon_check),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.colorPrimaryDark)
            )
        }
    }
}

@Composable
fun YearOfExperienceScreenContent(
    uiState: NetworkUiState,
    currentStep: Int,
    yearOfExperienceOptions: kotlin.collections.List<ExperienceYears>,
    selectedYearOfExperience: ExperienceYears,
    onYOESelected: (Int)->Unit,
    uploadUserData: (block: () -> Unit)->Unit,
    onPreviousClick: () -> Unit,
    sendEvent: () -> Unit,
    finishActivity: () -> Boolean,
    navigator: Navigator,
) {
    // Keyed on currentStep, so sendEvent runs on the first composition and again only when the
    // step changes, not on other recompositions.
    LaunchedEffect(currentStep) {
        sendEvent()
    }

    // The scaffold's pending state comes from uiState.isLoading and its snackbar from
    // errorSnackbarState. The top bar's back action calls onPreviousClick before navigateUp.
    HiringScaffold(
        isPending = uiState.isLoading,
        snackbar = uiState.errorSnackbarState,
        topBar = {
            HiringTopBar(
                onBack = {
                    onPreviousClick()
                    navigator.navigateUp()
                }
            )
        },
        content = { innerPadding ->
             val modifier = Modifier
                 .fillMaxSize()
                 .padding(innerPadding)
            Column(modifier, horizontalAlignment = Alignment.Start) {
                // Survey progress, animated as the step changes
                val progress by animateFloatAsState(
                    targetValue = (currentStep + 1) / 6f,
                    animationSpec = tween(durationMillis = 1000),
                    label = "",
                )
                // The fraction is (currentStep + 1) / 6f, so step 2 gives 3/6 = 0.5 and step 5
                // gives 1.0. Each change animates over 1000 ms.
                HiringProgressBar(progress)
                Spacer(Modifier.height(25.dp))
                Text(
                    text = stringResource(R.string.hiring_year_of_experience),
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = colorResource(R.color.colorPrimaryDark),
                    fontSize = 17.sp
                )
                Spacer(Modifier.height(40.dp))
                // Remembered in this composition and set back to false if the content leaves it.
                // Every tap sets it to true, and dismissing or confirming sets it to false.
                var showDialog by remember { mutableStateOf(false) }
                // Labels are resolved in option order, so a tapped index in SelectableItemList
                // points to the same position in yearOfExperienceOptions.
                val itemList = yearOfExperienceOptions.map { experience ->
                    stringResource(experience.stringRes)
                }
                // The selected option is also turned into its resolved label so it can be matched
                // against itemList. Each tap reports the index before opening the dialog, so the
                // choice is sent to the view model even if the dialog is then dismissed.
                SelectableItemList(
                    items = itemList,
                    selectedItem = stringResource(selectedYearOfExperience.stringRes),
                    onCheckedChange = { index ->
                        onYOESelected(index)
                        showDialog = true
                    },
                    modifier = Modifier.fillMaxSize().padding(15.dp).testTag("YOELazyColumn")
                )
                val context = LocalContext.current
                // Both values are read during composition, and the dialog callbacks below capture
                // them.
                val analytics = hiringAnalyticsCenter.current
                if (showDialog) {
                    // onConfirm closes the dialog, tracks a Finish event and calls uploadUserData
                    // with finishActivity as the block to run. The link callback tracks the same
                    // event and uploads the same way, but it does not change showDialog.
                    ConfirmDialog(
                        onDismissRequest = { showDialog = false },
                        onConfirm = {
                            showDialog = false
                            analytics.trackCreateResumeEvent(CreateResumeEvent(CreateResumeEvent.Action.Finish))
                            uploadUserData { finishActivity() }
                        },
                        description = stringResource(R.string.hiring_finish_description),
                        title = stringResource(R.string.hiring_start_finding_job),
                        content = {
                            ResumeBuildingLink(
                                onClick = {
                                    analytics.trackCreateResumeEvent(CreateResumeEvent(CreateResumeEvent.Action.Finish))
                                    uploadUserData { finishActivity() }
                                }
                            )
                        },
                    )
                }
            }
        }
    )
}
