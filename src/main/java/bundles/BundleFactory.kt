/*
 * Supplies one shared no-argument function that returns a new empty Bundle on every call.
 */
package bundles

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class BundleFactory(arity: Int) : Lambda<Bundle>(arity),
	kotlin.jvm.functions.Function0<Bundle> {
    override fun invoke(): Bundle {
        return Bundle()
    }

    companion object {
        @JvmField
        val instance: kotlin.jvm.functions.Function0<Bundle> = BundleFactory(0)
    }
}
