/*
 * create passes the route string straight to the DirectionImpl constructor.
 */
package navigation.compose.destinations

object RouteFactory {
    fun create(route: String) = DirectionImpl(route)
}
