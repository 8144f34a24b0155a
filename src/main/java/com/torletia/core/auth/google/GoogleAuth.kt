package com.torletia.core.auth.google

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import j4.k0_2
import j4.l0_2
import j4.m0_2
import j4.n_2
import k.d_2
import kotlinx.coroutines.launch
import repository.RepositoryException

private const val TAG = "Google Auth"

fun d_2.loginWithGoogle(
    clientId: String,
    onStart: () -> Unit,
    onSuccess: suspend (String, GoogleProfile) -> Unit,
    onError: (Exception) -> Unit,
) {
    // onStart runs synchronously, before the credential request, so it fires even when the request
    // later fails and onError follows.
    onStart()
    // Instantiate a Google sign-in request
    val googleIdOption = af.b_2(serverClientId = clientId)
    // Create the Credential Manager request
    val request = l0_2(listOf(googleIdOption))
    val credentialManager = n_2()
    // The request is tied to this owner's lifecycle, so if the owner is destroyed first, neither
    // callback is invoked.
    lifecycleScope.launch {
        try {
            val result = credentialManager.a(this@loginWithGoogle, request)
            handleSignIn(result, onSuccess, onError)
        } catch (e: k4.i_2) {
            Log.e(TAG, "Error getting credential")
            onError(
                RepositoryException(message = "Error getting credential")
            )
        }
    }
}

fun Fragment.loginWithGoogle(
    clientId: String,
    onStart: () -> Unit,
    onSuccess: suspend (String, GoogleProfile) -> Unit,
    onError: (Exception) -> Unit,
) {
    onStart()
    // Instantiate a Google sign-in request
    val googleIdOption = af.b_2(serverClientId = clientId)
    // Create the Credential Manager request
    val request = l0_2(listOf(googleIdOption))
    // Throws IllegalStateException if the fragment is not attached, before anything is launched
    // but after onStart.
    val activity = requireContext()
    val credentialManager = n_2()
    lifecycleScope.launch {
        try {
            // Resolved again when the coroutine runs, so a fragment detached by then throws here.
            val result = credentialManager.a(requireContext(), request)
            handleSignIn(result, onSuccess, onError)
        } catch (e: k4.i_2) {
            Log.e(TAG, "Error getting credential")
            onError(
                RepositoryException(message = "Error getting credential")
            )
        }
    }
}

suspend fun handleSignIn(
    result: m0_2,
    onSuccess: suspend (String, GoogleProfile) -> Unit,
    onError: (Exception) -> Unit
) {
    // Handle the successfully returned credential.
    val credential = result.a
    when (credential) {
        // GoogleIdToken credential
        is k0_2 -> {
            // Any other type string is reported the same way as a non-k0_2 credential.
            if (credential.a == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                try {
                    val googleIdTokenCredential =
                        af.d_2.a(credential.b)
                    // onSuccess runs inside the try, so an af.e_2 it throws is also reported as an
                    // invalid token response.
                    onSuccess(
                        googleIdTokenCredential.c,
                        GoogleProfile(googleIdTokenCredential.d)
                    )
                } catch (e: af.e_2) {
                    Log.e(TAG, "Received an invalid google id token response")
                    onError(
                        RepositoryException(message = "Received an invalid google id token response")
                    )
                }
            } else {
                Log.e(TAG, "Unexpected type of credential")
                onError(
                    RepositoryException(message = "Unexpected type of credential")
                )
            }
        }

        else -> {
            // Catch any unrecognized credential type here.
            Log.e(TAG, "Unexpected type of credential")
            onError(
                RepositoryException(message = "Unexpected type of credential")
            )
        }
    }
}
