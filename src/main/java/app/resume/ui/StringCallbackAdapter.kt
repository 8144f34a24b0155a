/*
 * Wraps a string callback and passes each invoked string to it unchanged.
 */
package app.resume.ui

class StringCallbackAdapter(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) = callback(it)
}
