package app.dating2

import b5.p_2
import b5.s_2

/**
 * Returns the same fragment on every call, typed as s_2.
 */
internal class ProviderLambda(fragment: p_2) : () -> Any {
    private val provided: s_2 = fragment

    override fun invoke(): Any = provided
}
