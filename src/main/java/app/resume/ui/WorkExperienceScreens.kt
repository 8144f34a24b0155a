/*
 * Shows a form for adding or editing one work experience entry on a resume, and hands the result
 * back through callbacks. workExperienceEditorScreen binds the view model's edit and delete
 * methods to workExperienceEditor. The editor copies each field of the given entry into its own
 * remembered draft state, builds the form rows with requiredFieldLabel, and places
 * saveDeleteButtons below the scrolling form. Save copies the drafts into the entry and passes it,
 * with its index, to the save callback before navigating back. The end date and incumbent flag are
 * passed to child composables as state holders rather than values, so those children receive the
 * same state the editor reads.
 */
package app.resume.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.HiringScaffold
import app.dialog.HiringTopBar as ResumeActionButtons
import app.dialog.TextButton
import app.dialog.TextInputField
import app.extension.BorderSide
import app.extension.clickableArea
import app.extension.findFragmentActivity
import app.extension.sideBorder
import app.navigation5.Navigator
import app.network.state.BoxState
import app.network.state.ChangeType
import com.alsaria.auth.model.data.hiring.WorkExperience
import com.obtefen.gale.R
import hiring.viewmodel.EditResumeViewModel

/**
 * Lays out one form row: a label with a minimum width, an optional red star, a fixed gap, and then
 * the caller's content. The content lambda gets a weighted modifier and must apply it to take up
 * the rest of the row's width. That modifier is built in this Row's scope, so it only works on a
 * direct child of this row.
 */
@Composable
fun requiredFieldLabel(
    text: String,
    modifier: Modifier = Modifier,
    isRequired: Boolean = false,
    content: @Composable ((modifier: Modifier) -> Unit),
) {
    // Fixed gap between the label block and the content, added after the label's minimum width.
    val labelPaddingEnd = 25.dp
    // Each row is at least 50dp tall and has a grey bottom border, which separates the stacked
    // fields.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 50.dp)
            .fillMaxWidth()
            .sideBorder(side = BorderSide.BOTTOM, strokeWidth = 1f, color = colorResource(id = R.color.colorGray4)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A minimum width of 90dp lines up the content of rows whose labels are shorter than that;
        // longer labels push their content further right.
        Row(
            modifier = Modifier.defaultMinSize(minWidth = 90.dp)
        ) {
            Text(
                text = text,
                modifier = Modifier,
                color = colorResource(id = R.color.colorGray2),
                fontSize = 15.sp,
            )
            // The star keeps its space on optional fields but is not visible
            Text(
                text = " *",
                color = if (isRequired) colorResource(id = R.color.colorWarning) else Color.Transparent,
                fontSize = 15.sp,
            )
        }
        Spacer(modifier = Modifier.width(labelPaddingEnd))
        // weight(1f, fill = true) gives the content all the width left after the label and the
        // spacer.
        content(
            Modifier.weight(weight = 1f, fill = true)
        )
    }
}

/**
 * Shows a save button at 80% of the width and a red delete label below it. Only the save button
 * follows enabled; the delete label can always be clicked.
 */
@Composable
fun saveDeleteButtons(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    text: String = stringResource(R.string.resume_delete_resume),
    saveOnClick: () -> Unit,
    deleteOnClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextButton(
            modifier = Modifier
                .fillMaxWidth(0.8f),
            text = stringResource(id = R.string.resume_save),
            onClick = saveOnClick,
            enabled = enabled
        )
        // The delete label shows the text parameter, which defaults to the delete-resume string
        // when the caller passes nothing.
        Text(
            text = text,
            color = colorResource(R.color.colorWarning),
            fontSize = 15.sp,
            lineHeight = 15.sp,
            modifier = Modifier
                .padding(top = 18.dp)
                .clickableArea(onClick = { deleteOnClick() }),
        )
    }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun workExperienceEditor(
    workExperience: WorkExperience,
    index: Int,
    navigator: Navigator,
    mode: ChangeType,
    onSaveClicked: (index: Int, workExperience: WorkExperience) -> Unit,
    onDeleteClicked: (index: Int) -> Unit,
) {
    // fragmentManager is null when the context does not resolve to a fragment activity; it is
    // passed on unchanged to the month pickers.
    val context = LocalContext.current
    val activity = context.findFragmentActivity()
    val fragmentManager = activity?.supportFragmentManager

    // The remember calls have no key, so each draft is seeded only on first composition; a later
    // change to workExperience does not reset the drafts.
    var tempCompanyName by remember {
        mutableStateOf(workExperience.companyName)
    }
    var tempPositionName by remember {
        mutableStateOf(workExperience.title)
    }
    var tempStartDate by remember {
        mutableStateOf(workExperience.startDate)
    }
    // The end date is kept as a State object so it can be handed to ResumeOptionsContent and
    // ResignationTimeContent; tempEndDate below reads and writes the same state.
    val tempEndDateState = remember {
        mutableStateOf(workExperience.endDate)
    }
    var tempEndDate by tempEndDateState
    // The incumbent flag starts from whether the entry has no end date. For example, a null
    // endDate gives true, and the resignation block starts collapsed.
    val tempIsIncumbentState = remember {
        mutableStateOf(workExperience.endDate == null) // incumbent or not
    }
    val tempIsIncumbent by tempIsIncumbentState

    // The resignation block collapses while the job is the current one
    val boxStateByTempIsIncumbent by remember {
        derivedStateOf {
            if (tempIsIncumbent) BoxState.Collapsed else BoxState.Expanded
        }
    }
    var tempDescription by remember {
        mutableStateOf(workExperience.description.orEmpty())
    }
    // Saving needs a non-blank company and title, a start date, and either no end date or an end
    // date strictly after the start. An end date equal to the start date turns saving off. The !!
    // operators follow the null checks on the same values in this expression.
    val isSavable by remember {
        derivedStateOf {
            tempCompanyName.isNotBlank() &&
                    tempPositionName.isNotBlank() &&
                    tempStartDate != null &&
                    (tempEndDate == null || tempEndDate!! > tempStartDate!!)
        }
    }

    // The top bar title depends on mode, and its back action only navigates back, so the drafts
    // are dropped without being saved.
    HiringScaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            val actionButtonText = when (mode) {
                ChangeType.Edit -> {
                    stringResource(id = R.string.resume_edit_work_experience)
                }

                ChangeType.Add -> {
                    stringResource(id = R.string.resume_add_work_experience)
                }
            }
            ResumeActionButtons(
                title = actionButtonText,
                onBack = { navigator.navigateBack() },
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.union(WindowInsets.ime),
    ) { innerPadding ->
        val scrollState = rememberScrollState()
        // The outer column holds the scrolling form, with the buttons fixed below it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .imePadding()
                .padding(horizontal = 15.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives the form all the height left after the buttons, so the buttons stay
            // on screen while the form scrolls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(scrollState),
            ) {
                // Company name
                requiredFieldLabel(
                    text = stringResource(id = R.string.resume_company_name),
                    isRequired = true
                ) {
                    // it is the weighted modifier from requiredFieldLabel, so the field fills the
                    // rest of the row.
                    TextInputField(
                        value = tempCompanyName,
                        onValueChange = { text ->
                            tempCompanyName = text
                        },
                        modifier = it
                    )
                }
                // Position title
                requiredFieldLabel(
                    text = stringResource(id = R.string.resume_position_title),
                    isRequired = true
                ) {
                    TextInputField(
                        value = tempPositionName,
                        onValueChange = { text ->
                            tempPositionName = text
                        },
                        modifier = it
                    )
                }
                // On boarding time
                requiredFieldLabel(
                    text = stringResource(id = R.string.resume_onboard_time),
                    modifier = Modifier.clickableArea(onClick = {
                        showMonthPicker(fragmentManager, tempStartDate) { newDate ->
                            tempStartDate = newDate
                        }
                    }),
                    isRequired = true
                ) {
                    // The start date is shown as year and month. The whole row is clickable and
                    // opens the month picker with the current draft date; the picker callback
                    // writes the chosen date back into tempStartDate.
                    DateText(
                        modifier = it,
                        date = tempStartDate,
                        pattern = "yyyy-MM"
                    )
                }
                // The transition follows the derived collapsed or expanded state and drives the
                // AnimatedVisibility of the resignation block below.
                val resignationTransition = updateTransition(
                    targetState = boxStateByTempIsIncumbent,
                    label = "resignation block state",
                )
                // Incumbent or not
                requiredFieldLabel(
                    text = stringResource(id = R.string.resume_incumbent_or_not),
                    isRequired = false
                ) {
                    // Both state holders are passed in, not their values.
                    ResumeOptionsContent(
                        modifier = it,
                        incumbentState = tempIsIncumbentState,
                        selectedId = tempEndDateState
                    )
                }
                // leave time
                resignationTransition.AnimatedVisibility(
                    visible = { boxState -> boxState == BoxState.Expanded },
                    enter = expandVertically(),
                    exit = shrinkVertically(),
                ) {
                    // The call's result is invoked with this, the AnimatedVisibilityScope of the
                    // enclosing block. It receives the same end date and incumbent state holders
                    // as the options row.
                    ResignationTimeContent(fragmentManager, tempEndDateState, tempIsIncumbentState, "yyyy-MM")(this)
                }
                // The description label is not inside requiredFieldLabel, so it sits above its
                // full-width field instead of beside it.
                Text(
                    text = stringResource(id = R.string.resume_brief_job_description),
                    color = colorResource(R.color.colorGray2),
                    fontSize = 15.sp,
                    modifier = Modifier
                        .padding(vertical = 15.dp),
                )
                // The description field is given an empty hint and a maximum length of 100.
                TextInputField(
                    value = tempDescription,
                    hint = "",
                    maxLength = 100,
                    modifier = Modifier,
                    onValueChange = { text ->
                        tempDescription = text
                    },
                )
            }

            // On save, copy keeps the entry's other fields and replaces only the five edited ones.
            // Each callback runs before navigateBack, so the view model gets the change before the
            // screen leaves.
            saveDeleteButtons(
                enabled = isSavable,
                saveOnClick = {
                    // save the edited work experience and leave the editor
                    onSaveClicked(
                        index,
                        workExperience.copy(
                            companyName = tempCompanyName,
                            title = tempPositionName,
                            startDate = tempStartDate,
                            endDate = tempEndDate,
                            description = tempDescription,
                        )
                    )
                    navigator.navigateBack()
                }, deleteOnClick = {
                    onDeleteClicked(index)
                    navigator.navigateBack()
                }
            )
        }
    }
}

/**
 * Binds the view model's edit and delete methods as the editor's callbacks; index defaults to 0
 * when the caller passes none.
 */
@Composable
fun workExperienceEditorScreen(
    workExperience: WorkExperience,
    index: Int = 0,
    viewModel: EditResumeViewModel,
    navigator: Navigator,
    mode: ChangeType,
) {
    workExperienceEditor(workExperience = workExperience,
        index = index,
        navigator = navigator,
        mode = mode,
        onSaveClicked = viewModel::editWorkExperienceItem,
        onDeleteClicked = viewModel::deleteWorkExperienceItem)
}
