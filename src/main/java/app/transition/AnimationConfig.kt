package app.transition

import com.google.firebase.messaging.m_2

class AnimationConfig(
    val enterTransition: EnterTransitionSpec? = null,
    val exitTransition: ExitTransitionSpec? = null,
    val popEnterTransition: EnterTransitionSpec? = enterTransition,
    val popExitTransition: ExitTransitionSpec? = exitTransition,
) {
    companion object {
        val defaultConfig by lazy {
            AnimationConfig(
                enterTransition = m_2(),
                exitTransition = DefaultEnterTransition(),
            )
        }
    }
}
