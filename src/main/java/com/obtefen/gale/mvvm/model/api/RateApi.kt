/*
 * Retrofit suspend endpoints for companies, user rating status, question sets, answers, likes and
 * company comments. Every call takes its full target URL and header map from the caller, so paths
 * and any auth headers are built outside this interface. Results come back wrapped in ApiResponse.
 */
package com.obtefen.gale.mvvm.model.api

import api.response.ApiResponse
import com.obtefen.gale.mvvm.model.data.rate.Company
import com.obtefen.gale.mvvm.model.data.rate.CompanyComment
import com.obtefen.gale.mvvm.model.data.rate.QuestionSet
import com.obtefen.gale.mvvm.model.data.rate.RateUserStatus
import com.obtefen.gale.mvvm.model.data.rate.SendAnswerReqBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RateApi {

    @GET
    suspend fun getCompanies(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<List<Company>>

    @GET
    suspend fun getCompany(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Company>

    @GET
    suspend fun getUserStatus(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<RateUserStatus>

    @GET
    suspend fun getQuestionSet(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<QuestionSet>

    /**
     * SendAnswerReqBody is encoded as the request body; the Unit result means no response payload
     * is read.
     */
    @POST
    suspend fun sendAnswer(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: SendAnswerReqBody
    ): ApiResponse<Unit>

    /**
     * Each queryMap entry becomes a query parameter on url, and an empty map adds none.
     */
    @PATCH
    suspend fun likeRate(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<Unit>

    @GET
    suspend fun getCompanyComments(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<List<CompanyComment>>

    /**
     * before and count are appended as query parameters: before=500 and count=20 add
     * before=500&count=20, joined with & if url already has a query.
     */
    @GET
    suspend fun getHotCompanyComments(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query(value = "before") before: Long,
        @Query(value = "count") count: Int
    ): ApiResponse<List<CompanyComment>>

}
