/*
 * Marks one throwable as suppressed by another through Throwable's addSuppressed method, which is
 * looked up by reflection once when SuppressedMethodHolder initializes.
 */
package app.exception

import java.lang.reflect.Method

public open class SuppressionHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // invoke(cause, exception) runs cause.addSuppressed(exception), and it does nothing when
        // the lookup found no method.
        SuppressedMethodHolder.addSuppressed?.invoke(cause, exception)
    }

    // Looks up Throwable's suppression methods reflectively.
    object SuppressedMethodHolder {
        @JvmField
        val addSuppressed: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressed = methods.firstOrNull {
                // Only an overload that takes exactly one Throwable matches.
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            // The lookup result is not kept.
            methods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
