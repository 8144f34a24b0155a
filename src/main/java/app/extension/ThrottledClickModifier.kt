/*
 * Wraps Modifier.clickable so each click goes to an EventCutter before reaching onClick, while the
 * other constructor arguments pass to clickable unchanged. throttledClick is a member extension,
 * so callers need an instance in scope to use it.
 */
package app.extension

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class ThrottledClickModifier(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication?,
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val onClick: () -> Unit
) {
    @Composable
    fun Modifier.throttledClick(): Modifier {
        // remember keeps one EventCutter across recompositions, so whatever it tracks between
        // clicks is not reset when the composable redraws.
        val eventCutter = remember { EventCutter.get() }
        // Clicks following the previous one within 300 ms are dropped
        val throttledOnClick = {
            eventCutter.processEvent { onClick() }
        }
        return this.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = throttledOnClick
        )
    }
}
