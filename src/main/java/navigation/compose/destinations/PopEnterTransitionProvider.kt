package navigation.compose.destinations

import androidx.compose.animation.EnterTransition

class PopEnterTransitionProvider(private val provider: TransitionStyle) :
    (z.o_2) -> EnterTransition? {
    /**
     * Casts provider unchecked, throwing ClassCastException for other TransitionStyle kinds; scope
     * ignored.
     */
    override fun invoke(scope: z.o_2): EnterTransition? =
        (provider as TransitionStyle.TransitionProvider).popEnter()
}
