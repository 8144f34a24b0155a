/*
 * Uses composed so that each use site gets its own remembered interaction source.
 */
package app.extension

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Makes the whole area clickable without a press indication.
 */
fun Modifier.clickableArea(onClick: () -> Unit): Modifier = composed {
    // Setting indication to null removes the press ripple.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}
