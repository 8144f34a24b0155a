package app.formscreen

import androidx.compose.runtime.Composable
import f0.k_2
import u0.d3_2
import u0.o2_2

object FormScreenLambdas {
    /**
     * These two slot lambdas render nothing and are single shared instances.
     */
    val snackbarContainerContent: @Composable k_2.() -> Unit = {}

    val placeholderContent: @Composable k_2.() -> Unit = {}

    val chipContent: @Composable (o2_2) -> Unit = {
        d3_2.b(it)
    }
}
