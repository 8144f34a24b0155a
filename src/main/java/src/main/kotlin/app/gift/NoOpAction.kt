/*
 * Shared do-nothing callback for places that need an action but perform none.
 */
package app.gift

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
