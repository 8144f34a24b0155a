package app.hiring.job

import androidx.compose.runtime.Composable

/**
 * A single shared instance serves any dialog that needs a content slot.
 */
internal object PlaceholderLambdas {
    // Empty slot content for the start filing dialog.
    internal val placeholderLambda: @Composable () -> Unit = {}
}
