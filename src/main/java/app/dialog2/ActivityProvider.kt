/*
 * Supplies the given fragment itself as a ViewModelStoreOwner through a no-argument function.
 */
package app.dialog2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActivityProvider(private val activity: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = activity
}
