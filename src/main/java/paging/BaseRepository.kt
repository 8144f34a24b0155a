/*
 * Builds repository results as flows that emit Loading, then Success or Failure. A subclass wraps
 * its request in requestFlow and reports the outcome through the emit helpers, each of which comes
 * both as a FlowCollector extension and as a plain two-argument form.
 */
package paging

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import org.koin.core.component.KoinComponent
import repository.RepositoryException
import repository.Result

abstract class BaseRepository : KoinComponent {

    /**
     * Runs [request] on [dispatcher]. Emits Loading first; a throwable escaping the request is
     * emitted as a Failure (with the code of a RepositoryException).
     */
    fun <T> requestFlow(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        request: suspend FlowCollector<Result<T>>.() -> Unit
    ): Flow<Result<T>> =
        flow<Result<T>> {
            // The request runs with this flow's collector as its receiver, so it emits through the
            // helpers below; it may emit several results or none.
            request()
        }
            .onStart { emit(Result.Loading()) }
            .catch { callOnException(it) }
            .flowOn(dispatcher)

    suspend fun <T> FlowCollector<Result<T>>.callOnSuccess(data: T) {
        emit(Result.Success(data))
    }

    /**
     * JvmName prevents a JVM clash with the extension above, which also compiles to a method
     * taking the collector and the data.
     */
    @JvmName("callOnSuccessTo")
    suspend fun <T> callOnSuccess(collector: FlowCollector<Result<T>>, data: T) {
        collector.callOnSuccess(data)
    }

    suspend fun FlowCollector<Result<Unit>>.callOnSimpleSuccess() {
        emit(Result.Success(Unit))
    }

    @JvmName("callOnSimpleSuccessTo")
    suspend fun callOnSimpleSuccess(collector: FlowCollector<Result<Unit>>) {
        collector.callOnSimpleSuccess()
    }

    suspend fun <T> FlowCollector<Result<T>>.callOnError(errorCode: Int? = null, message: String? = null) {
        emit(Result.Failure(errorCode, message))
    }

    suspend fun <T> FlowCollector<Result<T>>.callOnException(exception: Throwable) {
        // Only a RepositoryException carries a code: RepositoryException(code = 404, body = "x")
        // becomes Failure(404, "x"), while IOException("timeout") becomes Failure(null,
        // "timeout").
        callOnError((exception as? RepositoryException)?.code, exception.message)
    }

    @JvmName("callOnExceptionTo")
    suspend fun <T> callOnException(collector: FlowCollector<Result<T>>, exception: Throwable) {
        collector.callOnException(exception)
    }
}
