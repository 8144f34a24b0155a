package ui.bottomsheet

import androidx.compose.runtime.Composable
import f0.ColumnScope
import l5.NavBackStackEntry

internal object BottomSheetComposables {

    /**
     * Renders nothing, and the back stack entry argument is ignored.
     */
    val bottomSheetContent: @Composable ColumnScope.(backStackEntry: NavBackStackEntry) -> Unit = {

    }
}
