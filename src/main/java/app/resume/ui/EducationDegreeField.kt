/*
 * Shows the education degree as a tappable label. A tap runs EducationEditorInitializer, which
 * seeds the view model with the shown text and navigates to the single-choice screen for
 * educationId. Text and color come from different inputs: the text from degreeText, the color from
 * educationState's degree.
 */
package app.resume.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.alsaria.auth.model.data.hiring.Education
import com.obtefen.gale.R
import app.extension.clickableArea
import app.navigation5.Navigator as AppNavigator
import hiring.viewmodel.EditResumeViewModel

/** 顯示學歷的 Label；[degreeText] 為 null 時顯示必填提示 */
@Composable
fun EducationDegreeField(
    modifier: Modifier,
    degreeText: String?,
    viewModel: EditResumeViewModel,
    navigator: AppNavigator,
    educationId: String,
    educationState: State<Education>,
) {
    Text(
        text = degreeText ?: stringResource(R.string.resume_must_filled),
        modifier =
            modifier.clickableArea(
                onClick =
                    EducationEditorInitializer(
                        viewModel = viewModel,
                        defaultValue = degreeText,
                        navigator = navigator,
                        educationId = educationId,
                    ),
            ),
        color =
            if (educationState.value.degree == null) {
                // Gray means the degree in educationState is still null, and accent means it is
                // set; this checks the state, not degreeText, so the two can disagree.
                colorResource(R.color.colorGray3)
            } else {
                colorResource(R.color.colorAccent)
            },
    )
}
