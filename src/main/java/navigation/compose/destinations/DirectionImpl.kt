/*
 * Wraps a route string as a NavDirection.
 */
package navigation.compose.destinations

/**
 * Being a data class with one property, two instances are equal exactly when their route strings
 * match.
 */
data class DirectionImpl(override val route: String) : NavDirection
