package com.torletia.core.auth.google

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity as d_2
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential as k0_2
import androidx.credentials.GetCredentialRequest as l0_2
import androidx.credentials.GetCredentialResponse as m0_2
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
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
    // Instantiate a Google sign-in request, offering every Google account on the device (by
    // default only accounts that signed in to this app before, which a new user has none of)
    val googleIdOption = GetGoogleIdOption.Builder().setFilterByAuthorizedAccounts(false).setServerClientId(clientId).build()
    // Create the Credential Manager request
    val request = l0_2(listOf(googleIdOption))
    val credentialManager = CredentialManager.create(this)
    // The request is tied to this owner's lifecycle, so if the owner is destroyed first, neither
    // callback is invoked.
    lifecycleScope.launch {
        try {
            val result = credentialManager.getCredential(this@loginWithGoogle, request)
            handleSignIn(result, onSuccess, onError)
        } catch (e: GetCredentialException) {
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
    // Instantiate a Google sign-in request, offering every Google account on the device (by
    // default only accounts that signed in to this app before, which a new user has none of)
    val googleIdOption = GetGoogleIdOption.Builder().setFilterByAuthorizedAccounts(false).setServerClientId(clientId).build()
    // Create the Credential Manager request
    val request = l0_2(listOf(googleIdOption))
    // Throws IllegalStateException if the fragment is not attached, before anything is launched
    // but after onStart.
    val activity = requireContext()
    val credentialManager = CredentialManager.create(activity)
    lifecycleScope.launch {
        try {
            // Resolved again when the coroutine runs, so a fragment detached by then throws here.
            val result = credentialManager.getCredential(requireContext(), request)
            handleSignIn(result, onSuccess, onError)
        } catch (e: GetCredentialException) {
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
    val credential = result.credential
    when (credential) {
        // GoogleIdToken credential
        is k0_2 -> {
            // Any other type string is reported the same way as a non-k0_2 credential.
            if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                try {
                    val googleIdTokenCredential =
                        GoogleIdTokenCredential.createFrom(credential.data)
                    // onSuccess runs inside the try, so an af.e_2 it throws is also reported as an
                    // invalid token response.
                    onSuccess(
                        googleIdTokenCredential.idToken,
                        GoogleProfile(googleIdTokenCredential.displayName)
                    )
                } catch (e: GoogleIdTokenParsingException) {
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
