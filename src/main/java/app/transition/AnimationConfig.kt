/*
 * Holds the enter and exit transitions for a destination, and the pop transitions default to the
 * forward ones when they are not given.
 */
package app.transition

import app.hiring.survey.HiringSurveyEnterTransition as m_2
import com.ramcosta.composedestinations.animations.defaults.DestinationEnterTransition as EnterTransitionSpec
import com.ramcosta.composedestinations.animations.defaults.DestinationExitTransition as ExitTransitionSpec

class AnimationConfig(
    val enterTransition: EnterTransitionSpec? = null,
    val exitTransition: ExitTransitionSpec? = null,
    val popEnterTransition: EnterTransitionSpec? = enterTransition,
    val popExitTransition: ExitTransitionSpec? = exitTransition,
) {
    companion object {
        /**
         * Created on first access. Both pop transitions reuse the forward ones, so popping also
         * enters with m_2 and exits with the 700 ms fade of DefaultEnterTransition.
         */
        val defaultConfig by lazy {
            AnimationConfig(
                enterTransition = m_2(),
                exitTransition = DefaultEnterTransition(),
            )
        }
    }
}
