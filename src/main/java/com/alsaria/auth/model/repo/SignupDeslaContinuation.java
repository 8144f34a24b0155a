/*
 * Keeps the suspended state of signupDeslaInternal so AuthRepository can resume it through the
 * _access$ bridge, with result taking each resume value and label tracking progress.
 */
package com.alsaria.auth.model.repo;

import coroutines.Continuation;
import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.alsaria.auth.model.repo.AuthRepository", f = "AuthRepository.kt", l = {549, 550}, m = "signupDeslaInternal")
public final class SignupDeslaContinuation extends ContinuationImpl {
    int label;

    Object savedLocal;

    Object result;
    final AuthRepository authRepository;

    public SignupDeslaContinuation(AuthRepository authRepository, Continuation<? super SignupDeslaContinuation> continuation) {
        super((Continuation) continuation);
        this.authRepository = authRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // Re-entry passes null in the second argument slot, not the original request.
        return AuthRepository._access$signupDeslaInternal(authRepository, null, this);
    }
}
