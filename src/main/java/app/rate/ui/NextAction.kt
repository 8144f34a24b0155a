/*
 * Forwards each invocation to the adapter's onNext callback, doing nothing when unset.
 */
package app.rate.ui

class NextAction(private val adapter: QuestionAdapter) : ()->Unit {
    override fun invoke() {
        adapter.onNext?.invoke()
    }
}
