package navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.nav.routes.ManualComposableCall
import app.nav.routes.RouteRegistry
import app.transition.NavigationTransitions
import engine.ComposableDestination
import engine.ComposableDestinations
import layout.AlignmentKeys
import navigation.compose.destinations.BottomSheetDestination
import navigation.compose.destinations.DestinationRegistry
import navigation.compose.destinations.NavDestination
import ui.bottomsheet.BottomSheetNavigator

/**
 * Registers destinations as bottom sheets and creates the navigation host engine.
 */
object NavigationDestinations {

    /**
     * Adds a destination to the graph as a bottom sheet. Its content is wrapped together with
     * the manually registered composable call for its base route, if there is one.
     */
    val DESTINATION_BUILDER:
            (NavGraphBuilder,     // target graph
             NavDestination,      // destination spec
             NavHostController,
             (Any?, Any?, Any?) -> Any?,  // dependencies container builder
             RouteRegistry                 // manual composable calls
                ) -> Unit = { graphBuilder, base, controller, dependenciesContainerBuilder, router ->

        val manualCall = router.getRoute(base.routePattern()) as? ManualComposableCall
        val route = base.route()
        val arguments = base.arguments
        val deepLinks = base.deepLinks()

        val content = composableLambdaInstance(
            119260333,
            true,
            BottomSheetDestination(
                base,
                controller,
                dependenciesContainerBuilder,
                manualCall
            )
        )

        val destination = BottomSheetNavigator.Destination(
            graphBuilder
                .provider
                .getNavigator(BottomSheetNavigator::class.java),
            content
        )
        destination.route = route

        // Arguments of the destination spec
        arguments.forEach {
            // Arguments are kept by name, so a repeated name replaces the earlier one.
            destination.addArgument(it.name, it.argument)
        }

        deepLinks.forEach {
            // A destination may get any number of deep links, including none.
            destination.addDeepLink(it)
        }

        // Register in the NavGraph
        graphBuilder.addDestination(destination)
    }

    /**
     * Installs [DESTINATION_BUILDER] for bottom sheet destinations and creates the navigation
     * host engine with the given default transitions.
     */
    @Composable
    fun createDestination(transitions: NavigationTransitions): ComposableDestination {

        val alignment = AlignmentKeys.contentAlignment

        // Overwrites a global setter on every call, before the engine is created, so the last
        // call's builder is the one used.
        DestinationRegistry.bottomSheetBuilder = DESTINATION_BUILDER

        // No extra destinations are passed to the engine.
        return ComposableDestinations.create(
            alignment,
            transitions,
            emptyMap(),
        )
    }
}
