/*
 * Keeps the suspended state of DatingPaymentRepository.appendProductDetails between suspensions.
 * Its fields hold the last resumed result, a state label and four saved values. invokeSuspend
 * stores the incoming result, flags the label, then re-enters the repository method through its
 * access bridge, passing this same object so the call resumes rather than starts fresh.
 */
package com.obtefen.desla.mvvm.model.repo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

// Suspend state of DatingPaymentRepository.appendProductDetails.
@DebugMetadata(
   c = "com.obtefen.desla.mvvm.model.repo.DatingPaymentRepository",
   f = "DatingPaymentRepository.kt",
   l = {125},
   m = "appendProductDetails"
)
public final class AppendProductDetailsContinuation extends ContinuationImpl {
   Object result;
   int label;
   Object savedState0;
   Object savedState1;
   Object savedState2;
   Object savedState3;
   final DatingPaymentRepository repository;

   public AppendProductDetailsContinuation(DatingPaymentRepository repository, Continuation<? super AppendProductDetailsContinuation> completion) {
      super((Continuation)completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      // The same continuation is passed back in, so the method continues from the state its label
      // records.
      return DatingPaymentRepository._access$appendProductDetails(this.repository, null, this);
   }
}
