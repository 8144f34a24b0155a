package navigation.compose.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation5.DependencyScope
import routes.Route

/**
 * Bottom sheet content of a destination.
 *
 * [BottomSheetContent]
 *
 */
class BottomSheetDestination(
    private val destination: NavDestination<Any>,
    private val arguments: l5.i0_2,
    private val content: @Composable DependencyScope<*>.() -> Unit,
    private val route: Route<Any>,
) {

    /**
     * Shows [BottomSheetContent] for the given back stack entry.
     *
     * @param scope scope of the bottom sheet
     * @param backStackEntry the entry being shown
     */
    @Composable
    fun invoke(
        scope: f0.q_2,
        backStackEntry: NavBackStackEntry
    ) {
        // The scope and entry come from the caller on each call, while destination, arguments,
        // content and route stay as fixed at construction; all six reach BottomSheetContent
        // unchanged.
        BottomSheetContent(
            scope,
            destination,
            arguments,
            backStackEntry,
            content,
            route
        )
    }
}
