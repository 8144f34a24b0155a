/*
 * Wraps a Retrofit call so callers always receive an ApiResponse instead of an error callback. A
 * raw status code in SuccessCodes yields ApiResponse.Success, any other code yields
 * ApiResponseError, and a thrown exception yields ApiResponseException.
 */
package app.network.adapter

import api.response.ApiResponse
import api.response.ApiResponseError
import api.response.ApiResponseException
import api.response.SuccessCodes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCall<T : Any>(proxy: Call<T>) : DelegatingCall<T, ApiResponse<T>>(proxy) {

    // Every outcome, failures included, is delivered as a successful Response carrying an ApiResponse
    override fun enqueueImpl(callback: Callback<ApiResponse<T>>) {
        proxy.enqueue(object : Callback<T> {

            // Network or conversion failures are handed to the caller's onResponse as a success
            // wrapping the throwable, so its onFailure is not called here.
            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onResponse(this@ResultCall,
                    Response.success(ApiResponseException(t))
                )
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                val apiResponse = try {
                    // An exception while building either wrapper is also caught and becomes
                    // ApiResponseException.
                    if (response.raw().code in SuccessCodes) ApiResponse.Success(response) else ApiResponseError(response)
                } catch (e: Exception) {
                    ApiResponseException(e)
                }
                callback.onResponse(this@ResultCall, Response.success(apiResponse))
            }
        })
    }

    /**
     * The blocking form of [enqueueImpl], with the same mapping.
     */
    override fun execute(): Response<ApiResponse<T>> {
        val apiResponse = try {
            // The blocking call sits inside the try, so an I/O error it throws is mapped the same
            // way as a failed enqueue.
            val response = proxy.execute()
            if (response.raw().code in SuccessCodes) ApiResponse.Success(response) else ApiResponseError(response)
        } catch (e: Exception) {
            ApiResponseException(e)
        }
        return Response.success(apiResponse)
    }

    /**
     * Clones the proxy so the copy has a fresh, unexecuted underlying call.
     */
    override fun copy(): ResultCall<T> = ResultCall(proxy.clone())
}
