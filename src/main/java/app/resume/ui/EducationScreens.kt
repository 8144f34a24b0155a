/*
 * Renders the resume screen for editing education entries. It shows a scrollable list of rows read
 * from EditResumeViewModel, a header counting entries against a limit of five, and an add button.
 * Each visible entry is drawn by showEducationItem through InfoRow. Row clicks and the add button
 * are handed to action objects that receive the list, the view model and the navigator. The top
 * bar's back action also goes through the navigator.
 */
package app.resume.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.HiringScaffold
import app.dialog.HiringTopBar as ResumeActionButtons
import app.dialog.TextButton
import app.hiring.format.formatDate
import app.hiring.format.formatDegree
import app.hiring.format.formatSchoolAndDepartment
import app.labels.DataState
import app.navigation5.Navigator
import com.alsaria.auth.model.data.hiring.Education
import com.obtefen.gale.R
import hiring.viewmodel.EditResumeViewModel

@Composable
fun showEducationItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    education: Education
) {
    // The degree line falls back to an empty string when formatDegree returns null, and it is
    // formatted with the Context read from LocalContext.
    InfoRow(
        onClick = onClick,
        modifier = modifier,
        firstText = education.formatSchoolAndDepartment(),
        secondText = education.formatDegree(LocalContext.current) ?: "",
        thirdText = education.formatDate()
    )
}

@Composable
fun showEducationScreen(viewModel: EditResumeViewModel, navController: Navigator) {
    HiringScaffold(
        topBar = {
            ResumeActionButtons(
                title = stringResource(id = R.string.resume_edit_education),
                onBack = NavigateBackAction2(navigator = navController)
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val educations = viewModel.educations
                // remember keeps one derived state for as long as this composable stays in
                // composition, and derivedStateOf recomputes it only when snapshot state read
                // inside EducationActiveFilter changes, not on every recomposition.
                val activeEducations by remember {
                    derivedStateOf(EducationActiveFilter(educations))
                }

                // The limit of 5 here must match the check on the add button, so with three active
                // entries the header is formatted with 3 and 5.
                Text(
                    text = String.format(stringResource(id = R.string.resume_education_num), activeEducations.size, 5),
                    modifier = Modifier
                        .padding(vertical = 5.dp)
                        .padding(bottom = 10.dp),
                    color = colorResource(R.color.colorPrimaryDark),
                    fontSize = 15.sp,
                )

                // Iterates over the full list rather than the active subset, so the index given to
                // EditEducationAction points into educations even when earlier entries are marked
                // Delete; with [Delete, A], A is edited with index 1.
                for (index in educations.indices) {
                    if (educations[index].dataState != DataState.Delete) {
                        val education = educations[index]
                        showEducationItem(
                            education = education,
                            onClick = EditEducationAction(index, educations, viewModel, navController)
                        )
                    }
                }

                // The button is enabled with four active entries and disabled once the count
                // reaches five.
                TextButton(
                    text = stringResource(id = R.string.resume_add_education),
                    onClick = EducationAddAction(educations, viewModel, navController),
                    enabled = activeEducations.size < 5
                )
            }
        }
    )
}
