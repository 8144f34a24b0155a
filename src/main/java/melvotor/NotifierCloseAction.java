/*
 * Suspend lambda that closes a SuspendableNotifier's realm. invoke builds a fresh instance through
 * create, bound to the same notifier, and runs invokeSuspend once with Unit. invokeSuspend never
 * suspends, so the whole close completes in one step and returns Unit.
 */
package melvotor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "io.realm.kotlin.internal.SuspendableNotifier$close$1", f = "SuspendableNotifier.kt", l = {}, m = "invokeSuspend")
public final class NotifierCloseAction extends SuspendLambda implements Function2 {
    public final SuspendableNotifier notifier;

    public NotifierCloseAction(SuspendableNotifier notifier, Continuation<? super NotifierCloseAction> continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.notifier = notifier;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        // Returns a new lambda bound to the same notifier; the incoming value is not kept.
        return (Continuation<Unit>) (Continuation) new NotifierCloseAction(this.notifier, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to CoroutineScope, so any other type throws
        // ClassCastException before any closing happens.
        return ((NotifierCloseAction) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the realm is touched.
        ResultKt.throwOnFailure(obj);
        SuspendableNotifier notifier = this.notifier;
        // Only close the realm if it was ever opened
        if (notifier.lazyRealm.isInitialized()) {
            // This branch is skipped when the lazy holder was never initialized, so closing never
            // first creates a realm just to close it.
            notifier.getRealm().close();
        }
        return Unit.INSTANCE;
    }
}
