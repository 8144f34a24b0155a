/*
 * Declares the dating endpoints that ApiServices turns into a Retrofit proxy: reacting to users,
 * blocking, listing blocked, dating, filtered or matching users, fetching a list typed as Company,
 * and a VIP request. As in the other API interfaces, callers supply the full URL and headers on
 * each call.
 */
package com.obtefen.desla.mvvm.model.api

import api.response.ApiResponse
import com.torletia.base.mvvm.model.data.rate.Company
import com.torletia.base.mvvm.model.data.user.BlockUserReqBody
import com.alsaria.auth.model.data.desla.MyDatingUserProfile
import com.obtefen.desla.mvvm.model.data.DatingMatchingUsersData
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.desla.mvvm.model.data.GetFilteredUsersResBody
import com.obtefen.desla.mvvm.model.data.PostUserFeelReqBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface DatingApi {


    @POST
    suspend fun postUserFeel(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: PostUserFeelReqBody
    ): ApiResponse<Unit>

    @GET
    suspend fun getBlockDatingUsers(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ):ApiResponse<List<DatingUser>>

    @GET
    suspend fun getDatingUsers(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ):ApiResponse<List<DatingUser>>

    /**
     * Each map entry becomes its own query parameter, so an empty map adds no query at all.
     */
    @GET
    suspend fun getFilteredUsers(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap queries: Map<String, String>
    ): ApiResponse<GetFilteredUsersResBody>

    /**
     * Both coordinates are nullable, and Retrofit omits a null query, so a caller without a
     * location sends a request with neither parameter.
     */
    @GET
    suspend fun getMatchingUsers(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("longitude") longitude: Double?,
        @Query("latitude") latitude: Double?
    ):ApiResponse<DatingMatchingUsersData>

    @GET
    suspend fun getCharacterList(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ):ApiResponse<List<Company>>

    @POST
    suspend fun blockUser(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: BlockUserReqBody
    ):ApiResponse<Unit>

    @PATCH
    suspend fun getFreeVip(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<MyDatingUserProfile>
}
