/*
 * Builds the resume screen's scaffold, with a title bar and back button on top. Below it sits
 * TopBarScreenContent, which receives the inner padding, view model, navigator, title and title
 * entries.
 */
package app.resume.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable
import app.dialog.HiringScaffold
import app.navigation5.Navigator
import app.content.lists.District as TitleEntry
import hiring.viewmodel.EditResumeViewModel

@Composable
fun TopBarScreen(
    topAppBarTitleText: String,
    viewModel: EditResumeViewModel,
    navigator: Navigator,
) {
    // Takes every TitleEntry constant in declaration order.
    val titleEntries = TitleEntry.entries
    // The window insets join the system bars with the IME, so the inner padding also accounts for
    // an open keyboard.
    HiringScaffold(
        topBar = {
            TitleBarContent(title = topAppBarTitleText, navigator = navigator)
        },
        contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.ime),
        content = { innerPadding ->
            TopBarScreenContent(innerPadding, viewModel, navigator, topAppBarTitleText, titleEntries)
        },
    )
}
