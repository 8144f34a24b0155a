/*
 * Keeps the suspended state of DatingPaymentRepository.verifySubscriptionProduct: it stores only
 * the resumed result and a state label, and invokeSuspend records the result, flags the label,
 * then calls back into the repository through its access bridge with this object.
 */
package com.obtefen.desla.mvvm.model.repo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

// Suspend state of DatingPaymentRepository.verifySubscriptionProduct.
@DebugMetadata(
   c = "com.obtefen.desla.mvvm.model.repo.DatingPaymentRepository",
   f = "DatingPaymentRepository.kt",
   l = {138},
   m = "verifySubscriptionProduct"
)
public final class VerifySubscriptionProductContinuation extends ContinuationImpl {
   Object result;
   int label;
   final DatingPaymentRepository repository;

   public VerifySubscriptionProductContinuation(DatingPaymentRepository repository, Continuation<? super VerifySubscriptionProductContinuation> completion) {
      super((Continuation)completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      // Passing this continuation, not a new one, makes the call resume instead of starting over.
      return DatingPaymentRepository._access$verifySubscriptionProduct(this.repository, null, this);
   }
}
