/*
 * Turns an animated destination style into an enter-transition function by running the style's
 * enterTransition on the scope the host passes in.
 */
package navigation.compose.destinations

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle as TransitionStyle

/**
 * The style is cast on every call rather than at construction, so a style of the wrong kind fails
 * only once a transition actually runs.
 */
class EnterTransitionProvider(private val provider: TransitionStyle) :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    /**
     * Throws ClassCastException unless provider is a TransitionStyle.Animated.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? =
        with(provider as TransitionStyle.Animated) { scope.enterTransition() }
}
