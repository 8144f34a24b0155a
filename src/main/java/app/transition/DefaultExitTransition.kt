/*
 * Fades the leaving destination out over 700 ms, the same animation as DefaultEnterTransition.
 * NavigationTransitions uses it as the exit transition of its defaultTransitions.
 */
package app.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.animations.defaults.DestinationExitTransition

/**
 * Default exit transition with a 700 ms animation
 */
class DefaultExitTransition : DestinationExitTransition {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exit(): ExitTransition {
        return fadeOut(tween(700))
    }
}
