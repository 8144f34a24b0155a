package navigation.compose.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation5.DependencyScope
import routes.Route

/**
 * Content of a destination shown inside a scope.
 *
 * [ComposableContent]
 */
class ComposableDestination internal constructor(
    private val destination: NavDestination<Any>,
    private val arguments: l5.i0_2,
    private val content: @Composable DependencyScope<*>.() -> Unit,
    private val route: Route<Any>,
) {
    /**
     * Shows [ComposableContent] for the given back stack entry.
     *
     * @param contentComposable the scope the content is shown in
     * @param backStackEntry the entry being shown
     */
    @Composable
    fun invoke(
        contentComposable: z.m_2,
        backStackEntry: NavBackStackEntry
    ) {
        // Only the scope and back stack entry vary per call; the other four values are fixed at
        // construction, and route here is never null, unlike in ComposableWithSavedRoute.
        ComposableContent(
            contentComposable,
            destination,
            arguments,
            backStackEntry,
            content,
            route
        )
    }
}
