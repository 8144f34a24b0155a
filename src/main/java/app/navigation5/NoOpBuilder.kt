/*
 * A no-op NavOptionsBuilder lambda, used for navigation that keeps default options.
 */
package app.navigation5

import androidx.navigation.NavOptionsBuilder

object NoOpBuilder : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = Unit
}
