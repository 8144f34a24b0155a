package app.navigation5

import l5.NavOptionsBuilder

/**
 * Options block that changes nothing, for navigations needing no extra options.
 */
object NoOpBuilder : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = Unit
}
