/*
 * Resumes a pending location continuation with the received error as a failure, skipping
 * continuations that are no longer active.
 */
package com.obtefen.desla.mvvm.view.main

import android.location.Location
import kotlinx.coroutines.CancellableContinuation

class LocationResumeCallback(private val continuation: CancellableContinuation<Location?>) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(error))
        }
    }
}
