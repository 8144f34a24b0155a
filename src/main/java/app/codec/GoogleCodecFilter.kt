/*
 * Scores codecs by a name prefix and, as a TransitionHook, returns a modifier built from fixed
 * arguments, ignoring its item.
 */
package app.codec

import app.transition.TransitionHook
import z.l1_2
import z.o_2
import z.q0_2
import app.codec.n_2
import app.codec.y_2

class GoogleCodecFilter : y_2.f_2, TransitionHook {

    // Ranks Google's software codecs above the others.
    override fun a(codec: Any?): Int {
        // A null or non-n_2 argument makes this cast throw.
        return if ((codec as n_2).a.startsWith("OMX.google")) 1 else 0
    }

    override fun createModifier(item: o_2): l1_2 {
        return q0_2.b(a0.m_2.d(700, 0, null, 6), 2)
    }
}
