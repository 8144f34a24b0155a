/*
 * Wraps a no-argument callback in a function object whose invoke simply forwards to it.
 */
package app.extension

class CallbackLambda(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
