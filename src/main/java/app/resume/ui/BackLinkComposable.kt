/*
 * Renders ResumeActionButtons with the given text, using a NavigateBackAction on the navigator as
 * its action.
 */
package app.resume.ui

import androidx.compose.runtime.Composable
import app.dialog.ResumeActionButtons

@Composable
internal fun BackLinkComposable(
    text: String,
    navigator: app.navigation5.Navigator
) {
    ResumeActionButtons(
        text,
        NavigateBackAction(navigator),
    )
}
