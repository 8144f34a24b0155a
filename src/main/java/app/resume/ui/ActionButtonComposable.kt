/*
 * Wraps LanguageOption, passing the click handler in as its onAdd callback and forwarding label,
 * enabled and modifier unchanged.
 */
package app.resume.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ActionButtonComposable(
    enabled: Boolean,
    onClick: () -> Unit,
    label: String,
    modifier: Modifier
) {
    LanguageOption(
        modifier = modifier,
        onAdd = onClick,
        label = label,
        enabled = enabled
    )
}
