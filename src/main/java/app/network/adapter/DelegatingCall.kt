/*
 * Turns a Retrofit Call of one body type into a Call of another by forwarding cancel, request,
 * execution state and timeout to the wrapped proxy. Subclasses supply enqueueImpl, execute and
 * copy, and clone returns copy().
 */
package app.network.adapter

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback

abstract class DelegatingCall<TIn : Any, TOut : Any>(val proxy: Call<TIn>) :
    Call<TOut> {

    abstract fun enqueueImpl(callback: Callback<TOut>)

    abstract fun copy(): DelegatingCall<TIn, TOut>

    override fun cancel() {
        proxy.cancel()
    }

    override fun enqueue(callback: Callback<TOut>) {
        enqueueImpl(callback)
    }

    override fun request(): Request = proxy.request()

    override fun isExecuted(): Boolean = proxy.isExecuted

    override fun isCanceled(): Boolean = proxy.isCanceled

    override fun timeout(): Timeout = proxy.timeout()

    override fun clone(): Call<TOut> = copy()

}
