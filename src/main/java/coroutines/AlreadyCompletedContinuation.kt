/*
 * Marker stored once a continuation is released. Reading its context or resuming it throws
 * IllegalStateException through error.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

object AlreadyCompletedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")
    override fun resumeWith(result: Result<Any?>) = error("This continuation is already complete")
    override fun toString(): String = "This continuation is already complete"
}
