/*
 * Forwards each invocation to the adapter's onSubmit callback, doing nothing when unset.
 */
package app.rate.ui

class SubmitAction(private val adapter: QuestionAdapter) : ()->Unit {
    override fun invoke() {
        adapter.onSubmit?.invoke()
    }
}
