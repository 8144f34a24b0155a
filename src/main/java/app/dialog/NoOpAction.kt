/*
 * An empty callback for places that require an action but should do nothing.
 */
package app.dialog

object NoOpAction : () -> Unit {
    override fun invoke() {
        
    }
}
