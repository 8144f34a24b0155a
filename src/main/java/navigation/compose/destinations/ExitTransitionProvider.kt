package navigation.compose.destinations

import androidx.compose.animation.ExitTransition

class ExitTransitionProvider(private val provider: TransitionStyle) :
    (z.o_2) -> ExitTransition? {
    /**
     * Provider must be a TransitionStyle.TransitionProvider, or this throws; scope is unused.
     */
    override fun invoke(scope: z.o_2): ExitTransition? =
        (provider as TransitionStyle.TransitionProvider).exit()
}
