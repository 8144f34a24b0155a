package com.obtefen.desla.mvvm.view.main

import android.annotation.SuppressLint
import android.location.Location
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.TaskExecutors

/**
 * Suspends until the client's location task delivers a location (null while the device knows
 * none, which its caller stores as 0) or fails with an exception.
 */
@SuppressLint("MissingPermission")
suspend fun requestLocation(locationClient: FusedLocationProviderClient): Location? = suspendCancellableCoroutine { cont ->
    // The client's last-location read

    // The coroutine resumes only from these two callbacks; if it was cancelled before a location
    // arrives, LocationResumeCallback receives that cancellation.
    locationClient.lastLocation.apply {
        addOnSuccessListener(TaskExecutors.MAIN_THREAD) { result ->
            cont.resume(value = result, onCancellation = LocationResumeCallback(cont))
        }
        addOnFailureListener(TaskExecutors.MAIN_THREAD) { error -> cont.resumeWithException(exception = error) }
    }
}
