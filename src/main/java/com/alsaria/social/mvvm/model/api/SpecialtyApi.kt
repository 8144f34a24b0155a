package com.alsaria.social.mvvm.model.api

import com.alsaria.social.mvvm.model.data.specialty.ApplicationReqBody
import com.alsaria.social.mvvm.model.data.specialty.ApplicationReview
import api.response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url
import s10.n_2
import s10.o_2

interface SpecialtyApi {
    /**
     * Submit and update send the same request body, and both return the resulting review.
     */
    @o_2
    suspend fun submitApplications(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: ApplicationReqBody
    ): ApiResponse<ApplicationReview>

    @n_2
    suspend fun updateApplications(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: ApplicationReqBody
    ): ApiResponse<ApplicationReview>

    /**
     * Lists every application at the given URL, with no paging parameters.
     */
    @GET
    suspend fun getApplications(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<MutableList<ApplicationReview>>
}
