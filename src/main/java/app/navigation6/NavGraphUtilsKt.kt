/*
 * Searches and flattens a tree of navigation graphs, checking each graph's own destinations before
 * its nested graphs.
 */
package app.navigation6

import com.ramcosta.composedestinations.spec.DestinationSpec as NavDestination
import com.ramcosta.composedestinations.spec.NavGraphSpec as NavGraph

/**
 * A direct match wins; otherwise nested graphs are searched depth-first in order, and the first
 * hit is returned, or null if none matches.
 */
fun NavGraph.findDestination(route: String): NavDestination<*>? {
    destinationsByRoute[route]?.let { return it }
    nestedNavGraphs.forEach { subGraph ->
        val destination = subGraph.findDestination(route)
        if (destination != null) {
            return destination
        }
    }
    return null
}

/**
 * Returns a new list of this graph's destinations followed by each nested graph's, recursively,
 * keeping duplicates.
 */
fun NavGraph.collectDestinations(): ArrayList<NavDestination<*>> {
    val destinationList = arrayListOf<NavDestination<*>>()
    destinationList.addAll(destinationsByRoute.values)
    nestedNavGraphs.forEach {
        destinationList.addAll(it.collectDestinations())
    }
    return destinationList
}
