package app.nav.routes

import app.nav.entries.DestinationEntry
import app.navigation6.collectDestinations
import navigation.compose.destinations.Engine
import navigation.compose.destinations.NavGraph

/**
 * 路由映射構建器
 * 使用navigation6的collectDestinations收集所有destinations並依目的地分組
 */
class RouteMapBuilder(
    engineType: Engine.EngineType,
    navGraph: NavGraph
) {

    /**
     * A LinkedHashMap keeps routes in insertion order.
     */
    val routeMap = LinkedHashMap<String, RouteHandler<*>>()

    init {
        // 使用navigation6的collectDestinations遍歷所有destinations
        val flattenDestinations = collectDestinations(navGraph)
        // Only DestinationEntry items are kept. Other collected destinations are dropped.
        val navDestinationList = flattenDestinations.filterIsInstance<DestinationEntry<*>>()

        // Groups keep the order in which each destination first appears.
        val groupBy = navDestinationList.groupBy {
            it.destination
        }
    }
}
