/*
 * Stores a host scope, destination, arguments, back stack entry, content and route, so that a
 * later invoke can render them through ComposableContent.
 */
package navigation.compose.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation5.DependencyScope
import routes.Route

/**
 * Calls [ComposableContent] again with the captured scope, destination and back stack entry.
 */
class NavHostContentWithArgs internal constructor(
    private val navHostScope: z.d0_2,
    private val destination: NavDestination<Any>,
    private val arguments: l5.i0_2,
    private val backStackEntry: NavBackStackEntry,
    private val content: @Composable DependencyScope<*>.() -> Unit,
    private val route: Route<Any>,
) {
    /**
     * Must be called from composition, because ComposableContent is itself composable.
     */
    @Composable
    fun invoke() {
        // The stored z.d0_2 scope is passed as the first argument of ComposableContent.
        ComposableContent(
            navHostScope,
            destination,
            arguments,
            backStackEntry,
            content,
            route
        )
    }
}
