/*
 * Adapts a NavController to the Navigator interface. It sends every route through deep-link
 * matching instead of navigating by route directly. Calls are gated on the lifecycle of the back
 * stack entry this navigator was built for. Up navigation and back checks are delegated to the
 * controller.
 */
package app.navigation5

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import navigation.compose.destinations.NavDirection

class DeepLinkNavigator(
    val navController: NavController,
    val navBackStackEntry: NavBackStackEntry,
) : Navigator {

    override fun navigate(
        direction: NavDirection,
        requireResumed: Boolean,
        builder: NavOptionsBuilder.() -> Unit
    ) {
        navigateToRoute(
            route = direction.route,
            requireResumed = requireResumed,
            builder
        )
    }

    /**
     * Up navigation: pops the back stack, or, on the last destination of a deep-linked task,
     * relaunches the task at the parent (NavController.navigateUp does both).
     */
    override fun handleDeepLink(): Boolean {
        return navController.navigateUp()
    }

    /**
     * This is the route of the entry this navigator was built for, which may not be the
     * controller's current destination.
     */
    override val currentRoute: String?
        get() = navBackStackEntry.destination.route

    override fun canGoBack(): Boolean {
        // True only when there is an entry below the current one.
        return navController.previousBackStackEntry != null
    }

    /**
     * The steps run in this order: parse the route into a URI, match it against the graph, merge
     * default arguments, attach a deep-link intent, then navigate by destination id.
     */
    fun navigateToRoute(
        route: String,
        requireResumed: Boolean,
        builder: NavOptionsBuilder.() -> Unit
    ) {
        // Only navigates while the entry is resumed, when that is required.
        if (!requireResumed ||
            navBackStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED
        ) {
            val navOptions: NavOptions = navOptions(builder)

            // Turns the plain route into the URI form that graph destinations' route patterns are
            // matched against.
            val uri = Uri.parse(NavDestination.createRoute(route))
            val request = NavDeepLinkRequest(uri, null, null)

            // An empty back stack means no graph has been set yet, so navigation throws instead of
            // silently doing nothing.
            val navGraph =
                navController.currentBackStackEntry?.let { navController.graph }
                    ?: throw IllegalArgumentException(
                        "Cannot navigate to $request. Navigation graph has not " +
                            "been set for NavController $navController."
                    )

            val deepLinkMatch: NavDestination.DeepLinkMatch? = navGraph
                .matchDeepLink(request)

            val match = deepLinkMatch
                ?: throw IllegalArgumentException(
                    "Navigation destination that matches request $request " +
                        "cannot be found in the navigation graph " +
                        "${navController.graph}"
                )

            // Arguments parsed from the URI are merged with the destination's defaults; if there
            // are none, an empty Bundle is used so the intent can still be attached.
            val args = match.destination.addInDefaultArgs(match.matchingArgs) ?: Bundle()
            val intent = Intent()
            intent.setDataAndType(uri, null)
            intent.setAction(null)
            // The intent is stored under the key NavController uses for deep-link intents, so the
            // destination can read the originating URI.
            args.putParcelable("android-support-nav:controller:deepLinkIntent", intent)

            // Navigates by the matched id, so the options and the bundle built above apply.
            navController.navigate(
                match.destination.id,
                args,
                navOptions
            )
        }
    }
}
