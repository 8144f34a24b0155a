/*
 * Adapts any no-argument callback into a function object that simply invokes it.
 */
package app.resume.ui

class RunCallbackAction(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
