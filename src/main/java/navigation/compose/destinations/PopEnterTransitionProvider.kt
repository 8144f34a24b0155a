/*
 * Turns an animated destination style into the enter transition used when popping back, by running
 * the style's popEnterTransition on the given scope.
 */
package navigation.compose.destinations

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle as TransitionStyle

/**
 * Construction accepts any TransitionStyle, because the Animated kind is only checked when invoke
 * runs.
 */
class PopEnterTransitionProvider(private val provider: TransitionStyle) :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    /**
     * Casts provider unchecked, throwing ClassCastException for other TransitionStyle kinds.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? =
        with(provider as TransitionStyle.Animated) { scope.popEnterTransition() }
}
