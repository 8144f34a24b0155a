package app.transition

import a0.m_2
import z.n1_2
import z.o_2
import z.q0_2

/**
 * Exit transition with a 700 ms animation
 */
class DefaultEnterTransition : ExitTransitionSpec {
    override fun exitTransition(scope: o_2): n1_2 {
        return q0_2.c(m_2.d(700, 0, null, 6), 2)
    }
}
