package app.navigation6

import navigation.compose.destinations.NavDestination
import navigation.compose.destinations.NavGraph

fun NavGraph.findDestination(route: String): NavDestination<*>? {
    // Depth-first: own destinations first, then subgraphs in order; first match wins.
    destinations[route]?.let { return it }
    subGraphs.forEach { subGraph ->
        val destination = subGraph.findDestination(route)
        if (destination != null) {
            return destination
        }
    }
    return null
}

fun NavGraph.collectDestinations(): ArrayList<NavDestination<*>> {
    // A fresh list: parent destinations, then each subgraph's, recursively.
    val destinationList = arrayListOf<NavDestination<*>>()
    destinationList.addAll(destinations.values)
    subGraphs.forEach {
        destinationList.addAll(it.collectDestinations())
    }
    return destinationList
}
