/*
 * Holds composable lambdas as single object-level values, and the two RowScope ones render
 * nothing.
 */
package app.formscreen

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData

object FormScreenLambdas {
    val snackbarContainerContent: @Composable RowScope.() -> Unit = {}

    val placeholderContent: @Composable RowScope.() -> Unit = {}

    /**
     * Draws each incoming SnackbarData with the stock Material3 Snackbar.
     */
    val chipContent: @Composable (SnackbarData) -> Unit = {
        Snackbar(it)
    }
}
