/*
 * Shows a full-height, keyboard-aware column holding one selectable list of district labels. The
 * current pick comes from the view model's primaryService, and taps go to a SelectHandler built
 * from the same view model, navigator, title and options. The list and the current pick are both
 * plain localized strings, so they are matched by their displayed label.
 */
package app.resume.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.lists.District
import app.hiring.survey.SelectableItemList
import app.navigation5.Navigator
import hiring.viewmodel.EditResumeViewModel

@Composable
fun TagSelectorContent(
    viewModel: EditResumeViewModel,
    navigator: Navigator,
    title: String,
    options: List<District>,
    innerPadding: PaddingValues
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .imePadding()
            .padding(horizontal = 15.dp, vertical = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SelectableItemList(
            items = options.map { stringResource(it.stringRes) },
            selectedItem = viewModel.primaryService?.let {
                stringResource(it.stringRes)
            } ?: "",
            modifier = Modifier
                .padding(top = 0.dp, bottom = 15.dp)
                .fillMaxSize(),
            SelectHandler(
                viewModel, navigator, title, options
            )
        )
    }
}
