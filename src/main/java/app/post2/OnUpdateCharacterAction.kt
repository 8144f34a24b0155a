/*
 * Registers as a ButtonKt targeted action that does nothing when performed and asks for no enter
 * transition.
 */
package app.post2

import actions.Actions
import actions.Context
import animation.EnterTransition
import animation.TransitionScope
import app.transition.EnterTransitionProvider

class OnUpdateCharacterAction : Actions.TargetedAction<ButtonKt>, EnterTransitionProvider {
        override fun perform(p0: ButtonKt, p1: Context) {
                // Nothing to do for this target
        }
        /**
         * Ignores the scope flags and always answers None.
         */
        override fun provide(flags: TransitionScope): EnterTransition = EnterTransition.None
}
