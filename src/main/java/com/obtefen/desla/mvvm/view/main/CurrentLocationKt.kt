package com.obtefen.desla.mvvm.view.main

import android.annotation.SuppressLint
import android.location.Location
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import ud.n_2
import ze.k_2

/**
 * Suspends until the client's location task delivers a location or fails with an exception.
 */
@SuppressLint("MissingPermission")
suspend fun requestLocation(locationClient: se.a_2): Location = suspendCancellableCoroutine { cont ->
    // Builds the location read call that the client runs
    val locationCall = n_2.a().apply {
        a = se.d_2(locationClient)
        d = 2414
    }.a()

    // The coroutine resumes only from these two callbacks; if it was cancelled before a location
    // arrives, LocationResumeCallback receives that cancellation.
    locationClient.b(0, locationCall).apply {
        e(k_2.a) { result ->
            cont.resume(value = result, onCancellation = LocationResumeCallback(cont))
        }
        d(k_2.a) { error -> cont.resumeWithException(exception = error) }
    }
}
