/*
 * Returns the Fragment it was built with; ViewModelCreator takes its view model store from it.
 */
package app.notification2

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class OwnerProvider(
    private val owner: Fragment,
) : Lambda<Any?>(0),Function0<Any?> {
    override fun invoke(): Fragment = owner
}
