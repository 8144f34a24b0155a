/*
 * Groups the enter, exit, pop-enter and pop-exit transitions for a destination. Without arguments
 * it uses EnterTransitionHandler and MediaCodecFilter, and the pop transitions copy whatever
 * forward transitions are chosen.
 */
package app.transition

import app.codec.GoogleCodecFilter
import app.permission.MediaCodecFilter
import app.post2.EnterTransitionHandler
import com.ramcosta.composedestinations.animations.defaults.DestinationEnterTransition as EnterTransitionSpec
import com.ramcosta.composedestinations.animations.defaults.DestinationExitTransition as ExitTransitionSpec

class NavigationTransitions(
    val enterTransition: EnterTransitionSpec = EnterTransitionHandler(),
    val exitTransition: ExitTransitionSpec = MediaCodecFilter(),
    val popEnterTransition: EnterTransitionSpec = enterTransition,
    val popExitTransition: ExitTransitionSpec = exitTransition,
) {
    companion object {
        /**
         * Created once on first use. It replaces both constructor defaults with other enter and
         * exit transitions, and its pop transitions repeat those two.
         */
        val defaultTransitions by lazy {
            NavigationTransitions(
                enterTransition = GoogleCodecFilter(),
                exitTransition = DefaultExitTransition(),
            )
        }
    }
}
