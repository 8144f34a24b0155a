package app.navigation2

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.navigation5.DeepLinkNavigator
import app.navigation5.Navigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The destination types compose-destinations generates beside NavGraphs: one with navigation
 * arguments of type T, and one without.
 */
interface TypedDestination<T> : DestinationSpec<T> {

    override fun argsFrom(savedStateHandle: SavedStateHandle): T = argsFrom(
        bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray())
    )
}

interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec {

    override fun argsFrom(savedStateHandle: SavedStateHandle) =
        super<DirectionDestinationSpec>.argsFrom(savedStateHandle)
}

typealias Destination = DirectionDestination

typealias ArgScreenDestination<T> = TypedDestination<T>

/**
 * The navigator the hiring screens take, over this destination's controller and back stack entry.
 */
val DestinationScope<*>.navigator: Navigator
    get() = DeepLinkNavigator(navController, navBackStackEntry)
