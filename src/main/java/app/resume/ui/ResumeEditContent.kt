/*
 * Lays out the resume edit body as a padded lazy column. Its rows come from the view model's
 * singleChoiceOptions, collected as lifecycle-aware state.
 */
package app.resume.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation5.Navigator
import hiring.viewmodel.EditResumeViewModel

@Composable
fun ResumeEditContent(
    innerPadding: PaddingValues,
    viewModel: EditResumeViewModel,
    navigator: Navigator,
) {
    // Holds the nullable list of resource ids that LanguageListBuilder reads, and collection
    // pauses while the lifecycle is below STARTED.
    val licenses = viewModel.singleChoiceOptions.collectAsStateWithLifecycle()
    // The scaffold's inner padding is applied first, then an extra 15 dp on each side.
    LazyColumn(
        modifier = Modifier.padding(innerPadding).padding(horizontal = 15.dp),
    ) {
        LanguageListBuilder(licenses, viewModel, navigator)
    }
}
