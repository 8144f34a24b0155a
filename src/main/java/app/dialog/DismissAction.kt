/*
 * Wraps a callback in a function object that forwards each invocation.
 */
package app.dialog

class DismissAction(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
