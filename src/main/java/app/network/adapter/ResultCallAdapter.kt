package app.network.adapter

import api.response.ApiResponse
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

/**
 * A Retrofit call adapter that wraps a [Call] so that it delivers an [ApiResponse].
 */
class ResultCallAdapter(private val responseType: Type) : CallAdapter<Type, Call<ApiResponse<Type>>> {

    /**
     * This is the body type inside ApiResponse, so the converter reads the body as that type.
     */
    override fun responseType(): Type =responseType

    override fun adapt(call: Call<Type>): Call<ApiResponse<Type>> {
        // Every adapted call reports its result through ResultCall.
        return  ResultCall<Type>(call)

    }


}
