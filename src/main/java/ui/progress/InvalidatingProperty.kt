package ui.progress

import kotlin.reflect.KProperty

/**
 * This property holder provides a way to watch for
 * changes to values and re-draw the view with [invalidator]
 * @param value the initial value
 * @param invalidator the function to call when the [value] differs
 */
@Suppress("unused", "UNCHECKED_CAST")
internal class InvalidatingProperty<T>(value: Any?, private val invalidator: () -> Unit) {
    /**
     * The unchecked cast is not verified at runtime, so a value of the wrong type fails only where
     * it is used as T.
     */
    private var value: T = value as T

    fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }

    fun setValue(value: Any?, property: KProperty<*>) {
        // Equal values (by equals) are ignored, so invalidator runs only on a real change.
        if (this.value == value) return
        this.value = value as T
        invalidator()
    }
}
