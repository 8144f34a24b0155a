/*
 * Continuation base that intercepts itself lazily. intercepted() asks the context's
 * ContinuationInterceptor once and caches the result. releaseIntercepted() hands a wrapping
 * continuation back to that interceptor, then marks the cache with AlreadyCompletedContinuation.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Continuation that keeps its context and caches the continuation
 * returned by the context's [ContinuationInterceptor].
 */
abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuationImpl(completion) {

    /**
     * Takes the context from completion, so a null completion leaves it null and reading context
     * then throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override fun releaseIntercepted() {
        intercepted?.let {
            if (it !== this) { // only when an interceptor wrapped this continuation
                context[ContinuationInterceptor]!!.releaseInterceptedContinuation(it)
            }
        }
        intercepted = AlreadyCompletedContinuation
    }

    @Transient
    private var intercepted: Continuation<Any?>? = null
    override val context: CoroutineContext get() = _context!!

    fun intercepted(): Continuation<Any?> =
        intercepted
                ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }
}
