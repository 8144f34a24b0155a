/*
 * Turns an animated destination style into the exit transition used when popping, by running
 * popExitTransition on the given scope.
 */
package navigation.compose.destinations

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle as TransitionStyle

/**
 * A style of the wrong kind is only caught on each transition, not when this object is built.
 */
class PopExitTransitionProvider(private val provider: TransitionStyle) :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    /**
     * Any TransitionStyle other than Animated throws here.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? =
        with(provider as TransitionStyle.Animated) { scope.popExitTransition() }
}
