package navigation.compose.destinations

import androidx.compose.animation.EnterTransition

class EnterTransitionProvider(private val provider: TransitionStyle) :
    (z.o_2) -> EnterTransition? {
    /**
     * Throws ClassCastException unless provider is a TransitionStyle.TransitionProvider; scope is
     * ignored.
     */
    override fun invoke(scope: z.o_2): EnterTransition? =
        (provider as TransitionStyle.TransitionProvider).enter()
}
