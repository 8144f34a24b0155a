/*
 * Declares suspend Retrofit calls that create, modify and list specialty applications. The caller
 * supplies the target URL and headers on every request.
 */
package com.alsaria.social.mvvm.model.api

import com.alsaria.social.mvvm.model.data.specialty.ApplicationReqBody
import com.alsaria.social.mvvm.model.data.specialty.ApplicationReview
import api.response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url
import retrofit2.http.PATCH
import retrofit2.http.POST

interface SpecialtyApi {
    /**
     * The POST and PATCH calls take the same ApplicationReqBody and each return a single
     * ApplicationReview; they differ only in HTTP method.
     */
    @POST
    suspend fun submitApplications(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: ApplicationReqBody
    ): ApiResponse<ApplicationReview>

    @PATCH
    suspend fun updateApplications(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: ApplicationReqBody
    ): ApiResponse<ApplicationReview>

    /**
     * The list comes back mutable and wrapped in ApiResponse.
     */
    @GET
    suspend fun getApplications(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<MutableList<ApplicationReview>>
}
