package navigation.compose.destinations

import androidx.compose.animation.ExitTransition

class PopExitTransitionProvider(private val provider: TransitionStyle) :
    (z.o_2) -> ExitTransition? {
    /**
     * Any TransitionStyle other than TransitionProvider throws here; scope is never read.
     */
    override fun invoke(scope: z.o_2): ExitTransition? =
        (provider as TransitionStyle.TransitionProvider).popExit()
}
