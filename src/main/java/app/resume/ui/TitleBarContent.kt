/*
 * Passes the title and a BackAction to the resume action buttons, remembering the BackAction per
 * navigator so recomposition reuses one instance.
 */
package app.resume.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dialog.ResumeActionButtons
import app.navigation5.Navigator

@Composable
fun TitleBarContent(
    title: String,
    navigator: Navigator,
) {
    ResumeActionButtons(
        title,
        remember(navigator) { BackAction(navigator) },
    )
}
