/*
 * Wraps a click callback as a function object that only calls it.
 */
package app.ui.form

class ConfirmClickAction(val onClick: () -> Unit) : (() -> Unit) {
    override fun invoke() = onClick()
}
