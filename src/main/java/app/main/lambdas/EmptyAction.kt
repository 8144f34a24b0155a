/*
 * A shared no-op callback for places that require an action but need none.
 */
package app.main.lambdas

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
