/*
 * Default sheet content given to each destination BottomSheetNavigator creates; the lambda draws
 * nothing.
 */
package ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.navigation.NavBackStackEntry

internal object BottomSheetComposables {

    val bottomSheetContent: @Composable ColumnScope.(backStackEntry: NavBackStackEntry) -> Unit = {

    }
}
