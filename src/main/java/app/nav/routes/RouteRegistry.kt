/*
 * Looks up route handlers by base route in the map passed to the constructor.
 */
package app.nav.routes

import com.ramcosta.composedestinations.manualcomposablecalls.DestinationLambda as RouteHandler

/**
 * 路由註冊表
 * 
 * 依基礎路由保存路由處理器
 */
class RouteRegistry(
    map: LinkedHashMap<String, RouteHandler<*>>
) {
    val routes: Map<String, RouteHandler<*>> = map

    /**
     * 根據基礎路由獲取處理器
     */
    fun getRoute(baseRoute: String): RouteHandler<*>? {
        // Returns null when no handler is stored under baseRoute.
        return routes[baseRoute]
    }
}
