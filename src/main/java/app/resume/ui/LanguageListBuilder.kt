/*
 * Adds one selectable OptionRow to a lazy list for each string resource id in languageIndices.
 */
package app.resume.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.hiring.survey.OptionRow
import app.navigation5.Navigator
import hiring.viewmodel.EditResumeViewModel

internal fun LazyListScope.LanguageListBuilder(
    languageIndices: State<List<Int>?>,
    viewModel: EditResumeViewModel,
    navigator: Navigator,
) {
    // When the state holds null, no items are added.
    languageIndices.value?.let { indices ->
        items(indices.size) { index ->
            val text = stringResource(indices[index])
            OptionRow(
                text = text,
                onClick = SelectItemAction(viewModel = viewModel, index = index, navigator = navigator),
                selected = text == viewModel.selectedLanguageLabel,
            )
        }
    }
}
