package navigation.compose.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation5.DependencyScope
import routes.Route

/**
 * Content of a destination shown without a scope.
 *
 * [NavHostContent]
 */
class ComposableDestinationWithoutArgs internal constructor(
    private val destination: NavDestination<Any>,
    private val arguments: l5.i0_2,
    private val content: @Composable DependencyScope<*>.() -> Unit,
    private val route: Route<Any>,
) {
    /**
     * Shows [NavHostContent] for the given back stack entry.
     *
     * @param backStackEntry the entry being shown
     */
    @Composable
    fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // No scope is taken here, so NavHostContent is used instead of ComposableContent; only the
        // back stack entry changes between calls.
        NavHostContent(
            destination,
            arguments,
            backStackEntry,
            content,
            route
        )
    }
}
