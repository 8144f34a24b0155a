/*
 * Keeps the suspended state of updateAlsariaLibrariesInternal between suspensions and resumes it
 * through AuthRepository's _access$ bridge with this same object.
 */
package com.alsaria.auth.model.repo;

import coroutines.Continuation;
import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.alsaria.auth.model.repo.AuthRepository", f = "AuthRepository.kt", l = {351, 360}, m = "updateAlsariaLibrariesInternal")
public final class UpdateAlsariaLibrariesContinuation extends ContinuationImpl {
    int label;

    Object savedLocal;

    Object result;
    final AuthRepository authRepository;

    public UpdateAlsariaLibrariesContinuation(AuthRepository authRepository, Continuation<? super UpdateAlsariaLibrariesContinuation> continuation) {
        super((Continuation) continuation);
        this.authRepository = authRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // Re-entry passes false for the boolean argument whatever the caller first passed, after
        // storing the resume value and setting label's top bit.
        return AuthRepository._access$updateAlsariaLibrariesInternal(authRepository, false, this);
    }
}
