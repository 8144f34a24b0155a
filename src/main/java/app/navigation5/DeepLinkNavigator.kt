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
import z3.BundleKt

/**
 * Routes every navigation as a deep-link request matched against the controller's graph.
 */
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

    @Suppress("CyclomaticComplexMethod", "LoopWithTooManyJumpStatements")
    override fun handleDeepLink(): Boolean {
        // Any h() value other than 1 skips deep-link handling and returns m() directly.
        if (navController.h() != 1) {
            return navController.m()
        }

        val activity = navController.b
        val intent = activity?.intent
        val extras = intent?.extras
        val deepLinkIds = extras?.getIntArray(
            "android-support-nav:controller:deepLinkIds"
        )

        // Without stored deep-link ids, parent graphs are walked upward. With them, the stored id
        // list is replayed below.
        if (deepLinkIds == null) {
            // Relaunch the task at the first parent whose start destination is not the current one
            val graph = navController.g()!!
            // start holds the previously visited id. The first parent whose D differs from it is
            // the one relaunched.
            var start: Int = graph.z
            var parent: NavGraph? = graph.e
            while (parent != null) {
                if (parent.D != start) {
                    val args = Bundle()
                    if (activity != null) {
                        val inputIntent = activity.intent
                        if (inputIntent != null) {
                            // The intent is attached only when it carries data. Otherwise the
                            // relaunch gets an empty extras bundle.
                            if (inputIntent.data != null) {
                                args.putParcelable("android-support-nav:controller:deepLinkIntent", inputIntent)
                                val currentGraph = navController.c_4
                                val request = NavDeepLinkRequest(activity.intent)

                                val matchingDeepLink = currentGraph!!.q(request)
                                if (matchingDeepLink != null &&
                                    matchingDeepLink.e != null
                                ) {
                                    val destinationArgs = matchingDeepLink
                                        .d.k(matchingDeepLink.e)
                                    if (destinationArgs != null) {
                                        // Arguments parsed from the matching link join the intent
                                        // in the same bundle.
                                        args.putAll(destinationArgs)
                                    }
                                }
                            }
                        }
                    }
                    val deepLinkBuilder = NavDeepLinkBuilder(navController)
                    val destinations = deepLinkBuilder.d
                    // Clearing first leaves the chosen parent as the only destination of the
                    // rebuilt stack.
                    destinations.clear()
                    destinations.add(NavDeepLinkBuilder.DeepLinkDestination(parent.z, null))
                    if (deepLinkBuilder.c != null) {
                        deepLinkBuilder.c()
                    }
                    deepLinkBuilder.b.putExtra("android-support-nav:controller:deepLinkExtras", args)
                    deepLinkBuilder.a().e()
                    // The activity finishes right after a().e(), and the link counts as handled.
                    activity?.finish()
                    return true
                }
                start = parent.z
                // Reaching the root without a differing start falls through to return false.
                parent = parent.e
            }
        } else {

            if (navController.f) {
                val deepLink: IntArray
                val inputIntent = activity!!.intent
                val inputExtras = inputIntent.extras!!
                deepLink = inputExtras.getIntArray(
                    "android-support-nav:controller:deepLinkIds"
                )!!
                val arguments =
                    inputExtras.getParcelableArrayList<Bundle>(
                        "android-support-nav:controller:deepLinkArgs"
                    )
                val deepLinkList = deepLink.toMutableList()

                // The last id is the current destination. Dropping it and its argument keeps the
                // two lists index-aligned. For example, [10, 20, 30] becomes [10, 20].
                val lastDeepLink = deepLinkList.removeLast()
                if (arguments != null) {
                    arguments.removeLast()
                }

                // A single stored id leaves no parents to rebuild.
                if (deepLinkList.isEmpty()) {
                    return false
                }

                var destinationId = lastDeepLink
                val node = NavController.e(navController.i(), destinationId)
                // A graph id is swapped for its start destination so it compares against the
                // current leaf.
                if (node is NavGraph) {
                    // Start with this non-leaf graph's appropriate start destination
                    destinationId = NavGraph.a_2.a(node).z
                }
                val currentDestination = navController.g()
                // The stack is replayed only if the current destination is where the stored list
                // ended.
                if (currentDestination == null || destinationId != currentDestination.z) {
                    return false
                }
                val navDeepLinkBuilder = NavDeepLinkBuilder(navController)

                // New extras keep the original intent plus any extras it already carried under
                // this key.
                val args = BundleKt.a(
                    "android-support-nav:controller:deepLinkIntent" to inputIntent
                )
                val bundle = inputExtras.getBundle(
                    "android-support-nav:controller:deepLinkExtras"
                )
                if (bundle != null) {
                    args.putAll(bundle)
                }
                navDeepLinkBuilder.b.putExtra("android-support-nav:controller:deepLinkExtras", args)

                for ((index, deepLinkId) in deepLinkList.withIndex()) {
                    // When present, arguments must hold at least as many bundles as the remaining
                    // ids.
                    val deepLinkArgument: Bundle? = if (arguments == null) null else arguments[index]
                    navDeepLinkBuilder.d.add(NavDeepLinkBuilder.DeepLinkDestination(deepLinkId, deepLinkArgument))
                    if (navDeepLinkBuilder.c != null) {
                        navDeepLinkBuilder.c()
                    }
                }

                navDeepLinkBuilder.a().e()
                activity.finish()

                return true
            }
        }

        return false
    }

    override fun canGoBack(): Boolean {
        return navController.m()
    }

    fun navigateToRoute(
        route: String,
        requireResumed: Boolean,
        builder: NavOptionsBuilder.() -> Unit
    ) {
        // Only navigates while the entry is resumed, when that is required.
        if (!requireResumed ||
            navBackStackEntry.A.d == Lifecycle.State.RESUMED
        ) {
            val navOptions: NavOptions = navOptions(builder)

            // Turning the route into a URI lets it resolve through the graph's deep-link matching.
            val uri = Uri.parse(NavDestination.a_2.a(route))
            val request = NavDeepLinkRequest(uri, null, null)

            val navGraph =
                navController.c_4
                    ?: throw IllegalArgumentException(
                        "Cannot navigate to $request. Navigation graph has not " +
                            "been set for NavController $navController."
                    )

            val deepLinkMatch: NavDestination.DeepLinkMatch? = navGraph
                .q(request)

            val match = deepLinkMatch
                ?: throw IllegalArgumentException(
                    "Navigation destination that matches request $request " +
                        "cannot be found in the navigation graph " +
                        "${navController.c_4}"
                )

            // Arguments come from the matched link, or an empty bundle. A bare intent with only
            // the route URI as data is added.
            val args = match.d.k(match.e) ?: Bundle()
            val intent = Intent()
            intent.setDataAndType(uri, null)
            intent.setAction(null)
            args.putParcelable("android-support-nav:controller:deepLinkIntent", intent)

            // Reached only after a match, since an unmatched route has already thrown.
            navController.l(
                match.d,
                args,
                navOptions,
                null
            )
        }
    }
}
