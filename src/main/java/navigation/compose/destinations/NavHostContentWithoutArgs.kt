/*
 * Stores the inputs for a NavHostContent call that takes no scope, so that invoke can later render
 * the destination with the same back stack entry and route.
 */
package navigation.compose.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation5.DependencyScope
import routes.Route

/**
 * Calls [NavHostContent] again with the captured destination and back stack entry.
 */
class NavHostContentWithoutArgs internal constructor(
    private val destination: NavDestination<Any>,
    private val arguments: l5.i0_2,
    private val backStackEntry: NavBackStackEntry,
    private val content: @Composable DependencyScope<*>.() -> Unit,
    private val route: Route<Any>,
) {
    /**
     * Composable, so it can only run inside a composition.
     */
    @Composable
    fun invoke() {
        NavHostContent(
            destination,
            arguments,
            backStackEntry,
            content,
            route
        )
    }
}
