/*
 * Composable label for the degree row that shows the chosen degree text or a must-fill prompt, and
 * on tap runs InitEducationFormAction to open a single-choice screen for the route.
 */
package app.resume.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.obtefen.gale.R
import app.extension.clickableArea as noRippleClickable
import app.labels.DegreeOption
import app.navigation5.Navigator
import hiring.viewmodel.EditResumeViewModel

class EducationRequiredTextField(
    private val text: String?,
    private val viewModel: EditResumeViewModel,
    private val navigator: Navigator,
    private val route: String, private val selectedOption: MutableState<DegreeOption?>,
) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(modifier: Modifier) {
        Text(
            text = text ?: stringResource(R.string.resume_must_filled),
            modifier = modifier.noRippleClickable(onClick = InitEducationFormAction(viewModel, text, navigator, route)),
            color = if (selectedOption.value == null) colorResource(R.color.colorGray3)
            else colorResource(R.color.colorAccent)
        )
    }
}
