/*
 * Holds one shared composable lambda, emptyContent, that draws nothing.
 */
package app.resume.ui

import androidx.compose.runtime.Composable

public object `ComposableSingletons$HiringNameInputScreenKt` {
    @JvmField
    public val emptyContent: @Composable () -> Unit = {}
}
