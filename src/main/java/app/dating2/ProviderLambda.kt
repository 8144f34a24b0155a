package app.dating2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Returns the same fragment on every call, typed as Fragment.
 */
internal class ProviderLambda(fragment: DialogFragment) : () -> Any {
    private val provided: Fragment = fragment

    override fun invoke(): Any = provided
}
