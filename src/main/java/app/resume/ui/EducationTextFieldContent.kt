/*
 * Composable field content that renders EducationBasicField from a title state and a text state,
 * with accent-colored input and each state wired to its own handler.
 */
package app.resume.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.obtefen.gale.R

class EducationTextFieldContent(
    private val title: MutableState<String>,
    private val text: MutableState<String>,
) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(modifier: Modifier) {
        EducationBasicField(
            title = title.value,
            content = text.value,
            modifier = modifier,
            initHint = remember(title) { TextInputHandler(title) },
            onValueChange = remember(text) { TextEntryHandler(text) },
            inputTextColor = colorResource(id = R.color.colorAccent),
            cursorAlpha = 1f,
        )
    }
}
