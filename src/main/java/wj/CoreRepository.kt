/*
 * Base class for repositories that wrap a suspend request in a Flow of Result values. Loading is
 * emitted first, then whatever the request emits, and failures become error emissions through
 * emitPair.
 */
package wj

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import app.extension.emitPair
import app.extension.emitSingle
import org.koin.core.component.KoinComponent

abstract class CoreRepository : KoinComponent {
	suspend fun FlowCollector<Result<Any>>.emitSuccess() {
		emitSingle(Unit as Any)
	}

	suspend fun FlowCollector<Result<Any>>.emitValue(value: Any?) {
		emitSingle(value)
	}

	suspend fun FlowCollector<Result<Any>>.emitError(e: Exception) {
		// Only the exception's string is passed on, and the code slot is null.
		emitPair(null, e.toString())
	}

	suspend fun FlowCollector<Result<Any>>.callOnError(code: Int? = null, message: String? = null) {
		emitPair(code, message)
	}

	fun requestFlow(
		dispatcher: CoroutineDispatcher = Dispatchers.IO,
		request: suspend FlowCollector<Result<Any>>.() -> Unit
	): Flow<Result<Any>> =
		flow<Result<Any>> {
			try {
				request()
			} catch (e: PostEvent) {
				callOnError(e.code, e.toString())
			}
		}
			.onStart {
				emit(
					Result.Loading()
				)
			}
			.catch { callOnError(null, it.message) }
			.flowOn(dispatcher)
}
