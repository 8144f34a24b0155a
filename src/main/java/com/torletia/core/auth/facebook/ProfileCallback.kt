/*
 * Turns a Graph request's JSON result into a FacebookProfile for a waiting coroutine, or fails
 * that coroutine.
 */
package com.torletia.core.auth.facebook

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import kotlin.coroutines.resumeWithException

internal class ProfileCallback(private val continuation: CancellableContinuation<FacebookProfile>) :
    GraphRequest.GraphJSONObjectCallback {

    override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
        try {
            // A null JSON object fails the continuation instead of producing an empty profile.
            if (jsonObject == null) {
                continuation.resumeWithException(Exception("facebook profile jsonObject is null"))
                return
            }
            // A missing "name" key gives a null name, not an error.
            val displayName = if (jsonObject.has("name")) {
                jsonObject.getString("name")
            } else {
                null
            }
            continuation.resume(FacebookProfile(name = displayName)) {}
        } catch (e: Exception) {
            // Errors thrown by getString are passed to the coroutine as exceptions.
            continuation.resumeWithException(e)
        }
    }
}
