/*
 * Wraps a callback as a Function0 that forwards each invocation.
 */
package app.hiring.survey

class UnitCallbackLambda(private val callback: () -> Unit) : Function0<Unit> {
	override fun invoke() = callback.invoke()
}
