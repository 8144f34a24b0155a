/*
 * Turns an animated destination style into an exit-transition function by running the style's
 * exitTransition on the given transition scope.
 */
package navigation.compose.destinations

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle as TransitionStyle

/**
 * Whatever exitTransition returns, including null, goes back to the caller unchanged, and the
 * style's kind is checked on each call.
 */
class ExitTransitionProvider(private val provider: TransitionStyle) :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    /**
     * Provider must be a TransitionStyle.Animated, or this throws.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? =
        with(provider as TransitionStyle.Animated) { scope.exitTransition() }
}
