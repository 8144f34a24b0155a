/*
 * Holds a graph's route, start route, destinations and nested graphs, and indexes the destinations
 * by route.
 */
package navigation

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

/**
 * Граф навигации с картой назначений по маршруту.
 */
data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<DestinationSpec<*>>,
    override val nestedNavGraphs: List<NavGraph>,
) : NavGraphSpec {
    /**
     * Built once at construction; if two destinations share a route, associateBy keeps the last
     * one.
     */
    override val destinationsByRoute = destinations.associateBy { it.route }
}
