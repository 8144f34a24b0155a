/*
 * Suspending two-argument function that runs a stored no-argument action. Each call builds a fresh
 * copy bound to the caller's continuation and runs it at once. The action runs synchronously, and
 * the result is Unit without ever suspending.
 */
package app.extension;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.torletia.core.extension.CoreViewExtensionKt$onLongClick$1", f = "CoreViewExtension.kt", l = {}, m = "invokeSuspend")
public final class OnLongClickLambda extends SuspendLambda implements Function2 {
    public final Function0<Unit> onClick;

    public OnLongClickLambda(Function0<Unit> onClick, Continuation<? super OnLongClickLambda> completion) {
        super(2, (Continuation) completion);
        this.onClick = onClick;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object value, @NotNull Continuation<?> continuation) {
        // The value argument is ignored; only onClick carries over to the new instance.
        return (Continuation) new OnLongClickLambda(onClick, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to Unit, so anything other than Unit or null throws
        // ClassCastException.
        return ((OnLongClickLambda) (Object) this.create((Unit) obj, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows the stored exception if result holds a failure, so the action never runs after
        // a failed resume.
        ResultKt.throwOnFailure(result);
        onClick.invoke();
        return Unit.INSTANCE;
    }
}
