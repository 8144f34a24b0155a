package app.transition

import app.codec.GoogleCodecFilter
import app.permission.MediaCodecFilter
import app.post2.EnterTransitionHandler

class NavigationTransitions(
    val enterTransition: EnterTransitionSpec = EnterTransitionHandler(),
    val exitTransition: ExitTransitionSpec = MediaCodecFilter(),
    val popEnterTransition: EnterTransitionSpec = enterTransition,
    val popExitTransition: ExitTransitionSpec = exitTransition,
) {
    companion object {
        val defaultTransitions by lazy {
            NavigationTransitions(
                enterTransition = GoogleCodecFilter(),
                exitTransition = DefaultExitTransition(),
            )
        }
    }
}
