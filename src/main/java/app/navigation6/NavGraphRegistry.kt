/*
 * Indexes navigation graphs by route, walking each graph's nested graphs recursively and rejecting
 * clashing routes.
 */
package app.navigation6

import com.ramcosta.composedestinations.spec.NavGraphSpec as NavGraph

class NavGraphRegistry {

    val graphsByRoute = mutableMapOf<String, NavGraph>()

    fun register(navGraph: NavGraph) {
        val previousNavGraph = graphsByRoute.put(navGraph.route, navGraph)
        // Registering an equal graph again is allowed, but a different graph under a taken route
        // throws.
        if (previousNavGraph != null && previousNavGraph != navGraph) {
            throw IllegalArgumentException("Registering multiple navigation graphs with same route ('${navGraph.route}') is not allowed.")
        }
        // Nested graphs are registered after their parent, depth-first.
        navGraph.nestedNavGraphs.forEach { register(it) }
    }
}
