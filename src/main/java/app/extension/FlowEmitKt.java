/*
 * Helpers that wrap a value in a repository Result and emit it to a Flow collector from a
 * suspending context. Each helper returns the coroutine suspension marker when emit suspends and
 * Unit otherwise, so a suspending caller can pass its result straight through.
 */
package app.extension;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

import repository.Result;

/**
 * Utility methods for emitting to Flow
 */
public final class FlowEmitKt {

    /**
     * Emit a Failure result with a code and message.
     */
    public static final <T> Object emitPair(@NotNull FlowCollector<? super Result<T>> collector,
            Integer code, String message, @NotNull Continuation<? super Unit> continuation) {

        Result.Failure<T> result = new Result.Failure<>();
        // code and message are stored as given, null included.
        result.code = code;
        result.message = message;
        Object r = collector.emit(result, continuation);
        // Returning COROUTINE_SUSPENDED lets the caller suspend until the collector resumes it.
        // Any other value means emit already finished, and that is reported as Unit.
        return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
    }

    /**
     * Emit a Success result with data.
     */
    public static final <T> Object emitSingle(@NotNull FlowCollector<? super Result<T>> collector,
            T data, @NotNull Continuation<? super Unit> continuation) {

        Result.Success<T> result = new Result.Success<>(data);
        result.data = data;
        // The Success value is emitted the same way as a Failure, with the same handling of the
        // suspension marker.
        Object r = collector.emit(result, continuation);
        return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
    }
}
