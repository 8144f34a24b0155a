package navigation.compose.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation5.DependencyScope
import routes.Route
import app.nav.routes.RouteRegistry

class ComposableWithSavedRoute(
    private val routeRegistry: RouteRegistry,
    private val destination: NavDestination<Any>,
    private val arguments: l5.i0_2,
    private val content: @Composable DependencyScope<*>.() -> Unit
) {
    /**
     * Looks up the route saved for the destination and calls [ComposableContent] with it,
     * or with null when no [Route] is saved.
     */
    @Composable
    operator fun invoke(
        contentComposable: z.m_2,
        backStackEntry: NavBackStackEntry
    ) {
        // Looked up on every call, keyed by destination.route.
        val targetRoute = routeRegistry.getRoute(destination.route)
        // as? gives null both when nothing is registered and when the stored object is not a
        // Route; the type argument itself is never checked at runtime.
        @Suppress("UNCHECKED_CAST")
        ComposableContent(
            contentComposable,
            destination,
            arguments,
            backStackEntry,
            content,
            targetRoute as? Route<Any>
        )
    }
}
