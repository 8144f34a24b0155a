/*
 * Shared callback that does nothing, for places needing a zero-argument function.
 */
package app.post.callbacks

object NoOpLambda : Function0<Unit> {
    override fun invoke() {}
}
