/*
 * Renders the work-experience part of resume editing. InfoRow draws a bordered, clickable card,
 * and WorkExperienceItem fills one from a WorkExperience. WorkExperienceScreen reads the view
 * model's list and shows only entries not marked DataState.Delete. It shows how many there are
 * against a cap of five and sends taps to edit and add actions built with the navigator. Entries
 * marked for deletion stay in the list and are only hidden, so indexes refer to the full list.
 */
package app.resume.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.HiringTopBar as DismissBar
import app.dialog.HiringScaffold
import app.dialog.TextButton
import app.hiring.format.formatDate
import app.labels.DataState
import app.navigation5.Navigator
import com.alsaria.auth.model.data.hiring.WorkExperience
import com.obtefen.gale.R
import hiring.viewmodel.EditResumeViewModel

/**
 * Builds a card with two required lines and an optional third, plus a trailing arrow; the whole
 * row, arrow included, responds to onClick.
 */
@Composable
fun InfoRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    firstText: String,
    secondText: String,
    thirdText: String?
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp)
            .defaultMinSize(minHeight = 94.dp)
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.colorGray4),
                shape = RoundedCornerShape(20.dp)
            )
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the text column take all width the fixed 20dp icon leaves, so long text
        // wraps rather than pushing the arrow off.
        Column(
            modifier = Modifier
                .padding(start = 15.dp, top = 15.dp, end = 5.dp, bottom = 15.dp)
                .weight(1f)
        ) {
            Text(
                text = firstText,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 15.sp,
                color = colorResource(id = R.color.colorAccent),
                textAlign = TextAlign.Start,
                lineHeight = 22.sp,
            )
            Text(
                text = secondText,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 13.sp,
                color = colorResource(id = R.color.colorGray2),
                textAlign = TextAlign.Start,
                lineHeight = 20.sp,
            )
            // When thirdText is null the line is left out rather than drawn empty, so the card
            // shrinks toward its 94dp minimum.
            if (thirdText != null) {
                Text(
                    text = thirdText,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 15.sp,
                    color = colorResource(id = R.color.colorPrimaryDark),
                    textAlign = TextAlign.Start,
                    lineHeight = 22.sp,
                )
            }
        }
        Icon(
            painter = painterResource(id = R.drawable.icon_arrow_next),
            contentDescription = "",
            modifier = Modifier
                .padding(end = 15.dp)
                .size(20.dp),
            tint = colorResource(id = R.color.colorGray2)
        )
    }
}

@Composable
fun WorkExperienceItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    workExperience: WorkExperience
) {
    // Company name goes on top, the formatted dates in the middle, and the job title, if any, on
    // the bottom line.
    InfoRow(
        onClick = onClick,
        modifier = modifier,
        firstText = workExperience.companyName,
        secondText = workExperience.formatDate(),
        thirdText = workExperience.title
    )
}

@Composable
fun WorkExperienceScreen(
    viewModel: EditResumeViewModel,
    navigator: Navigator
) {
    HiringScaffold(
        topBar = {
            DismissBar(
                stringResource(R.string.resume_working_experience),
                remember(navigator) { DismissAction(navigator) }
            )
        }
    ) { innerPadding ->
        val scrollState = rememberScrollState()
        Column(
            Modifier
                .fillMaxWidth()
                .padding(innerPadding)
                .verticalScroll(scrollState)
                .padding(horizontal = 15.dp, vertical = 0.dp)
        ) {
            val workExperiences = viewModel.workExperiences
            // The remember has no keys, so the filtered list is rebuilt only when snapshot state
            // read inside the filter changes, not on every recomposition.
            val activeExperiences by remember {
                derivedStateOf {
                    workExperiences.filter {
                        it.dataState != DataState.Delete
                    }
                }
            }
            // The resource format gets the active count and the cap; with two live entries and one
            // deleted, it receives 2 and 5.
            Text(
                text = String.format(
                    stringResource(R.string.resume_work_experience_num),
                    activeExperiences.size, 5
                ),
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .padding(bottom = 10.dp),
                fontSize = 15.sp,
                color = colorResource(id = R.color.colorPrimaryDark)
            )
            // The loop walks the unfiltered list so each edit action gets a full-list index; for
            // [A, B deleted, C], C's action gets index 2, not 1.
            for (index in 0 until workExperiences.size) {
                if (workExperiences[index].dataState != DataState.Delete) {
                    WorkExperienceItem(
                        onClick = remember(navigator, workExperiences, index) {
                            EditWorkExperienceAction(
                                navigator,
                                workExperiences,
                                index
                            )
                        },
                        workExperience = workExperiences[index]
                    )
                }
            }
            TextButton(
                text = stringResource(R.string.resume_add_work_experience),
                onClick = remember(workExperiences, navigator) {
                    AddWorkExperienceAction(
                        workExperiences, navigator
                    )
                },
                enabled = activeExperiences.size < 5
            )
        }
    }
}
