/*
 * Wraps a no-argument lambda as a function object, and invoking it simply calls that lambda.
 */
package app.resume.ui

internal class OnClickAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
