/*
 * Declares Retrofit endpoints to fetch a form as MpForm and submit a PostFormReqBody, with a full
 * URL and headers supplied by the caller.
 */
package com.alsaria.megaphone.mvvm.model.api

import com.alsaria.megaphone.mvvm.model.data.form.MpForm
import com.alsaria.megaphone.mvvm.model.data.form.PostFormReqBody
import api.response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface FormApi {

    @GET
    suspend fun getForm(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): ApiResponse<MpForm>

    /**
     * Submission returns no data, typed as Unit.
     */
    @POST
    suspend fun postForm(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: PostFormReqBody
    ): ApiResponse<Unit>
}
