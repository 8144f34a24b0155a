package navigation

import navigation.compose.destinations.w_2

/**
 * Граф навигации с картой назначений по маршруту.
 */
data class NavGraph(
    val route: String,
    val startRoute: w_2,
    val destinations: List<im.u_2<*>>,
    val nestedNavGraphs: List<NavGraph>,
) : xr.u_2 {
    /**
     * If two destinations share a route, associateBy keeps the last one.
     */
    val destinationsByRoute = destinations.associateBy { it.a() }

    override fun a(): String = route

    override fun d(): List<NavGraph> = nestedNavGraphs

    override fun h(): w_2 = startRoute

    override fun k() = destinationsByRoute
}
