/*
 * Holds the job opening screen as a reusable composable lambda instance.
 */
package app.hiring.job

import androidx.compose.runtime.Composable

internal object JobOpeningLambdas {
    internal val jobOpeningLambda: @Composable () -> Unit = {
        JobOpeningScreen()
    }
}
