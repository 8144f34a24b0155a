/*
 * Provides three empty composable lambdas in an anonymous object, which can serve as no-op content
 * slots.
 */
package app.ui.components

import androidx.compose.runtime.Composable

val TimerSingletons = object {

    val slotOne: @Composable () -> Unit = {
        // Intentionally empty.
    }

    val slotTwo: @Composable () -> Unit = {
        // Intentionally empty.
    }

    val slotThree: @Composable () -> Unit = {
        // Intentionally empty.
    }
}
