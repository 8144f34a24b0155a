/*
 * Lets AuthRepository resume logoutAlsariaLibrariesInternal through the _access$ bridge, reusing
 * this one object for every re-entry.
 */
package com.alsaria.auth.model.repo;

import coroutines.Continuation;
import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the state of logoutAlsariaLibrariesInternal between its five resume points.
 */
@DebugMetadata(c = "com.alsaria.auth.model.repo.AuthRepository", f = "AuthRepository.kt", l = {340, 341, 342, 343, 344}, m = "logoutAlsariaLibrariesInternal")
public final class LogoutAlsariaLibrariesContinuation extends ContinuationImpl {
    int label;

    // Keeps one local value alive across suspensions, since the method's own stack frame is gone
    // when it resumes.
    Object savedLocal;

    Object result;
    final AuthRepository authRepository;

    public LogoutAlsariaLibrariesContinuation(AuthRepository authRepository, Continuation<? super LogoutAlsariaLibrariesContinuation> continuation) {
        super((Continuation) continuation);
        this.authRepository = authRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entry; the OR leaves the lower bits as they are.
        this.label |= 0x80000000;
        return AuthRepository._access$logoutAlsariaLibrariesInternal(authRepository, this);
    }
}
