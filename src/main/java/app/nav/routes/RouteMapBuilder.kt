/*
 * Collects all destinations of a navigation graph, keeps the dynamic ones, and groups them by the
 * destination each one wraps.
 */
package app.nav.routes

import com.ramcosta.composedestinations.dynamic.DynamicDestinationSpec as DestinationEntry
import app.navigation6.collectDestinations
import com.ramcosta.composedestinations.spec.NavHostEngine as Engine
import com.ramcosta.composedestinations.spec.NavGraphSpec as NavGraph
import com.ramcosta.composedestinations.manualcomposablecalls.DestinationLambda as RouteHandler

/**
 * 路由映射構建器
 * 使用navigation6的collectDestinations收集所有destinations並依目的地分組
 */
class RouteMapBuilder(
    engineType: Engine.Type,
    navGraph: NavGraph
) {

    /**
     * LinkedHashMap keeps entries in insertion order for whoever iterates routeMap.
     */
    val routeMap = LinkedHashMap<String, RouteHandler<*>>()

    init {
        // 使用navigation6的collectDestinations遍歷所有destinations
        val flattenDestinations = navGraph.collectDestinations()
        // Only DynamicDestinationSpec instances are kept, and other destination specs are dropped.
        val navDestinationList = flattenDestinations.filterIsInstance<DestinationEntry<*>>()

        // Each originalDestination becomes a key that lists every dynamic spec reporting it.
        val groupBy = navDestinationList.groupBy {
            it.originalDestination
        }
    }
}
