package com.torletia.core.auth.facebook

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Simplified solution for retrieving the profile as a one line call.
 *
 * Executes the Facebook authentication operation, and then passes the user id and the [FacebookProfile] to [onSuccess].
 *
 * @param [callbackManager] The CallbackManager to use.
 * @param [permissions] The permissions to request. By default this is set to be ["public_profile", "email"]
 * @param [onStart] Called before the login starts.
 * @param [onSuccess] Your handler.
 * @param [onError] Called with any exception thrown while logging in or loading the profile.
 * */
public fun ComponentActivity.loginWithFacebook(
        callbackManager: CallbackManager,
        permissions: List<String> = listOf("public_profile", "email"),
        onStart: () -> Unit,
        onSuccess: suspend (id:String, FacebookProfile: FacebookProfile) -> Unit,
        onError: (Exception) -> Unit) {

    onStart()
    // lifecycleScope runs on the main dispatcher immediately, so this block registers the login
    // callback before logIn below is called. Launching after logIn would risk the result arriving
    // with no callback registered.
    lifecycleScope.launch {
        try {
            val token = getFacebookToken(callbackManager)
            val facebookProfile = getFacebookProfile(token.accessToken)
            onSuccess(token.accessToken.userId, facebookProfile)
        } catch (e: Exception) {
            // This also receives exceptions thrown by onSuccess, and the CancellationException
            // raised when the lifecycle is destroyed while waiting.
            onError(e)
        }
    }
    LoginManager.getInstance().logIn(this, callbackManager, permissions)
}

/**
 * Simplified solution for retrieving the profile as a one line call.
 *
 * Executes the Facebook authentication operation, and then passes the user id and the [FacebookProfile] to [onSuccess].
 *
 * @param [callbackManager] The CallbackManager to use.
 * @param [permissions] The permissions to request. By default this is set to be ["public_profile", "email"]
 * @param [onStart] Called before the login starts.
 * @param [onSuccess] Your handler.
 * @param [onError] Called with any exception thrown while logging in or loading the profile.
 * */
public fun Fragment.loginWithFacebook(
        callbackManager: CallbackManager,
        permissions: List<String> = listOf("public_profile", "email"),
        onStart: () -> Unit,
        onSuccess: suspend (id: String, FacebookProfile: FacebookProfile) -> Unit,
        onError: (Exception) -> Unit) {

    onStart()
    // lifecycleScope runs on the main dispatcher immediately, so the login callback is registered
    // before logIn below is called.
    lifecycleScope.launch {
        try {
            val token = getFacebookToken(callbackManager)
            val facebookProfile = getFacebookProfile(token.accessToken)
            // The id comes from the access token, not from the profile's id field.
            onSuccess(token.accessToken.userId, facebookProfile)
        } catch (e: Exception) {
            onError(e)
        }
    }

    // With no attached activity this throws to the caller rather than reaching onError. onStart
    // has already run and the coroutine stays suspended waiting for a login result.
    activity?.let {
        LoginManager.getInstance().logIn(it, callbackManager, permissions)
    } ?: throw FacebookException("Cannot obtain activity context on the fragment $this")

}

private suspend fun getFacebookProfile(accessToken: AccessToken) =
    suspendCancellableCoroutine<FacebookProfile> { continuation ->
        val callback = ProfileCallback(continuation)
        val request = GraphRequest.newMeRequest(accessToken, callback)
        request.apply {
            parameters = Bundle().apply {
                // picture.type(large) asks the Graph API for the large profile picture.
                putString("fields","name,email,id,picture.type(large)")
            }
        }
        request.executeAsync()
    }

private suspend fun getFacebookToken(callbackManager: CallbackManager) =
    suspendCancellableCoroutine<LoginResult> { coroutine ->
        val loginManager = LoginManager.getInstance()
        val callback = LoginCallback(coroutine)

        // Throws FacebookException when the manager was not created by CallbackManager.Factory
        loginManager.registerCallback(callbackManager, callback)
    }
