/*
 * Lays out the resume edit screen in a HiringScaffold, with a back-link top bar showing
 * topAppBarText and ResumeEditContent given the scaffold's padding.
 */
package app.resume.ui

import androidx.compose.runtime.Composable
import app.navigation5.Navigator
import app.dialog.HiringScaffold
import hiring.viewmodel.EditResumeViewModel

@Composable
fun showTopBar(
    viewModel: EditResumeViewModel,
    navigator: Navigator,
    topAppBarText: String
) {
    HiringScaffold(
        topBar = { BackLinkComposable(topAppBarText, navigator) },
        content = { paddingValues ->
            ResumeEditContent(paddingValues, viewModel, navigator)
        }
    )
}
