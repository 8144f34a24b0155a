/*
 * Renders ResumeActionButtons with the text and a ClickableTextAction built from the navigator as
 * its click handler.
 */
package app.resume.ui

import androidx.compose.runtime.Composable
import app.dialog.ResumeActionButtons

@Composable
internal fun ClickableTextComposable(
    text: String,
    navigator: app.navigation5.Navigator
) {
    ResumeActionButtons(
        text = text,
        onClick = ClickableTextAction(navigator),
    )
}
