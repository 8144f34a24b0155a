/*
 * Bridges the Facebook login callback to a coroutine. Success resumes the continuation with the
 * LoginResult, and cancel cancels it so the awaiting coroutine gets a CancellationException. An
 * error resumes it with the FacebookException.
 */
package com.torletia.core.auth.facebook

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class LoginCallback(private val continuation: CancellableContinuation<LoginResult>) :
    FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) = continuation.resume(result) {}
    override fun onCancel() {
        continuation.cancel()
    }
    override fun onError(error: FacebookException) = continuation.resumeWithException(error)
}
