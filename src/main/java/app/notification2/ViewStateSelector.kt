package app.notification2

import kotlin.jvm.internal.Lambda
import n5.j0_2
import n5.p_2

/**
 * Selects the load state to observe from the given load states
 */

object ViewStateSelector : Lambda<j0_2>(1),Function1<p_2, j0_2> {
    override fun invoke(orderResult: p_2): j0_2 =
        orderResult.a
}
