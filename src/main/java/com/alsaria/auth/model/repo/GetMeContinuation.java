/*
 * Holds the suspended state of AuthRepository.fetchMe: label records where to resume, savedLocal
 * keeps a value across a suspension and result takes the resume value. invokeSuspend stores that
 * value, sets label's top bit and calls fetchMe again with this object.
 */
package com.alsaria.auth.model.repo;

import coroutines.Continuation;
import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.alsaria.auth.model.repo.AuthRepository", f = "AuthRepository.kt", l = {214, 217}, m = "getMe")
public final class GetMeContinuation extends ContinuationImpl {
    int label;

    Object savedLocal;

    Object result;
    final AuthRepository authRepository;

    public GetMeContinuation(AuthRepository authRepository, Continuation<? super GetMeContinuation> continuation) {
        super((Continuation) continuation);
        this.authRepository = authRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return authRepository.fetchMe(this);
    }
}
