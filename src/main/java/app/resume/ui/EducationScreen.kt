/*
 * Builds the add-or-edit education form: a scaffold whose top-bar title depends on mode, a
 * scrolling column of required fields, and a save and delete row below it. The field composables
 * read educationState, the view model's education flow collected here, and write changes back
 * through the view model, so the form redraws from that one source. openDateDialog drives
 * graduationBlockState, which animates the graduation-date block in and out, and educationValid
 * decides whether save is enabled.
 */
package app.resume.ui

import app.network.state.BoxState
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obtefen.gale.R
import app.dialog.HiringScaffold
import app.dialog.HiringTopBar as ResumeActionButtons
import app.extension.clickableArea as noRippleClickable
import app.extension.findFragmentActivity as getActivity
import app.labels.toString
import app.navigation5.Navigator
import app.network.state.ChangeType
import app.resume.ui.requiredFieldLabel as RequiredSection
import hiring.viewmodel.EditResumeViewModel

/**
 * educationIndex is used only by the save and delete lambdas, never by the form fields, and
 * defaults to 0.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun EducationScreen(educationIndex: Int = 0, viewModel: EditResumeViewModel, navigator: Navigator, mode: ChangeType) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so
    // emissions made in the background show up once the screen returns.
    val educationState = viewModel.educationState.collectAsStateWithLifecycle()
    // Null when the context does not resolve to a fragment activity; the date-picker actions
    // receive that null unchanged.
    val fragmentManager = LocalContext.current.getActivity()?.supportFragmentManager
    val context = LocalContext.current
    // remember computes this only on first composition, so the flag starts true only if the entry
    // had no graduation date then; later date changes do not reset it.
    val openDateDialog = remember { mutableStateOf(educationState.value.graduationDate == null) }
    val graduationBlockState = remember {
        // True maps to Collapsed and hides the graduation block, so an entry without a graduation
        // date opens with the block hidden.
        derivedStateOf { if (openDateDialog.value) BoxState.Collapsed else BoxState.Expanded }
    }
    // A missing graduation date is allowed; a given one must be after the admission date.
    val educationValid = remember {
        // Reading educationState.value inside derivedStateOf makes the check rerun on every
        // emission, even though remember has no key.
        derivedStateOf {
            with(educationState.value) {
                // isBlank treats whitespace-only names as empty. The date test is strict:
                // admissionDate 1000 with graduationDate 1000 fails, with 1001 it passes, and a
                // null graduationDate passes.
                !school.isBlank() &&
                        !department.isBlank() &&
                        admissionDate != null &&
                        (graduationDate == null || graduationDate!! > admissionDate!!)
            }
        }
    }


    HiringScaffold(
            modifier = Modifier.imePadding(),
            topBar = {
                with(mode) {
                    // The when is used as a value and has no else branch, so a new ChangeType
                    // value fails to compile until it gets a title here.
                    ResumeActionButtons(title = when(this){
                        ChangeType.Edit -> stringResource(R.string.resume_edit_education)

                        ChangeType.Add -> stringResource(R.string.resume_add_education)
                    }, onBack = remember(navigator) { ChangeTrackerReset(navigator) })
                }

            },
            contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.ime),
            content = { innerPadding ->
                val scrollState = rememberScrollState()
                Column(modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .imePadding()
                        .padding(horizontal = 15.dp),
                       horizontalAlignment = Alignment.CenterHorizontally) {
                    // weight(1f) gives this scrolling column only the height left after the
                    // buttons, so save and delete stay on screen while the fields scroll.
                    Column(modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .verticalScroll(scrollState)) {
                        // Each content lambda builds a new handler object on every recomposition
                        // and calls it with the section's modifier.
                        RequiredSection(stringResource(R.string.resume_school_name), isRequired = true,
                                content = { SchoolNameContent(educationState, viewModel)(it) })
                        RequiredSection(stringResource(R.string.resume_department_name), isRequired = true,
                                content = { DepartmentNameContent(educationState, viewModel)(it) })
                        // This toString is the app.labels extension that takes a Context, not
                        // Any.toString.
                        val degreeText = educationState.value.degree.toString(context)
                        val degreeLabel = stringResource(R.string.resume_degree)
                        RequiredSection(stringResource(R.string.resume_degree), isRequired = true,
                                content = { EducationDegreeField(it, degreeText, viewModel, navigator, degreeLabel, educationState) })
                        // The whole section, not just the text, is the tap target that opens the
                        // admission picker; the "yyyy-MM" pattern formats the shown date.
                        RequiredSection(stringResource(R.string.resume_admission_time),
                                modifier = Modifier.noRippleClickable(onClick = ShowAdmissionDatePicker(fragmentManager, educationState, viewModel)),
                                isRequired = true,
                                content = { AdmissionDateText(it, "yyyy-MM", educationState) })
                        // Targets the current BoxState; when openDateDialog flips, the transition
                        // runs from its old state to the new one, and the AnimatedVisibility below
                        // follows it.
                        val graduationTransition = updateTransition(graduationBlockState.value, label = "graduation block state")
                        // EducationStatusContent gets openDateDialog, the only state this screen
                        // reads to show or hide the graduation block.
                        RequiredSection(stringResource(R.string.resume_at_school_or_not),
                                content = { EducationStatusContent(it, openDateDialog, viewModel, educationState) })
                        // visible is tested against the transition's states, so the block shows
                        // only for Expanded and plays its shrink animation before leaving
                        // composition.
                        graduationTransition.AnimatedVisibility(
                                visible = { it == BoxState.Expanded },
                                enter = expandVertically(),
                                exit = shrinkVertically(),
                                content = { EducationAnimatedContent(fragmentManager, educationState, viewModel, openDateDialog, "yyyy-MM")(this) }
                        )
                    }
                    // Save is enabled only while educationValid holds; both lambdas get
                    // educationIndex, and save also gets educationState to read the current entry.
                    saveDeleteButtons(enabled = educationValid.value,
                                      text = stringResource(id = R.string.resume_delete_education),
                                      saveOnClick = EducationSaveLambda(viewModel, educationIndex, navigator, educationState),
                                      deleteOnClick = EducationDeleteLambda(viewModel, educationIndex, navigator)
                    )

                }

            }
    )
}
