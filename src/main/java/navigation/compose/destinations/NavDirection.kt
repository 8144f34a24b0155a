package navigation.compose.destinations

/**
 * The navigation target these classes take: compose-destinations' Direction.
 */
typealias NavDirection = com.ramcosta.composedestinations.spec.Direction
