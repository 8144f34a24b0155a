package app.navigation5

import androidx.navigation.NavOptionsBuilder
import com.ramcosta.composedestinations.spec.Direction
import navigation.compose.destinations.DirectionImpl

/**
 * Navigation as the hiring screens use it: go to a direction or a route, or go back.
 */
interface Navigator {

    fun navigate(
        direction: Direction,
        requireResumed: Boolean = false,
        builder: NavOptionsBuilder.() -> Unit = {}
    )

    fun handleDeepLink(): Boolean

    fun canGoBack(): Boolean

    /** The route of the destination this navigator was made for; null when not known. */
    val currentRoute: String?
        get() = null

    fun navigate(route: String) = navigate(DirectionImpl(route))

    fun navigateUp(): Boolean = handleDeepLink()

    fun navigateBack(): Boolean = navigateUp()

    fun back(): Boolean = navigateUp()

    fun dismiss(): Boolean = navigateUp()
}
