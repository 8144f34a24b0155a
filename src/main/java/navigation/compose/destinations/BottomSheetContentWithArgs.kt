/*
 * Holds everything one bottom sheet destination call needs, so that invoke can replay the same
 * BottomSheetContent call later and the whole call can be passed around as a single object.
 */
package navigation.compose.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation5.DependencyScope
import routes.Route

/**
 * Calls [BottomSheetContent] again with the captured scope, destination and back stack entry.
 */
class BottomSheetContentWithArgs internal constructor(
    private val contentComposable: f0.q_2,
    private val destination: NavDestination<Any>,
    private val arguments: l5.i0_2,
    private val backStackEntry: NavBackStackEntry,
    private val content: @Composable DependencyScope<*>.() -> Unit,
    private val route: Route<Any>,
) {
    @Composable
    fun invoke() {
        // Passes the captured values through in the order they were stored, without changing them.
        BottomSheetContent(
            contentComposable,
            destination,
            arguments,
            backStackEntry,
            content,
            route
        )
    }
}
