package app.hiring.survey

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.animations.defaults.DestinationEnterTransition

/**
 * Enter transition of the hiring screens: a 700 ms fade, the counterpart of DefaultExitTransition.
 */
class HiringSurveyEnterTransition : DestinationEnterTransition {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enter(): EnterTransition {
        return fadeIn(tween(700))
    }
}
