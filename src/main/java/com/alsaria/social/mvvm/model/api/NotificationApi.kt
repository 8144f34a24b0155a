/*
 * Declares suspend Retrofit calls that fetch a page of notifications and post a read request. The
 * caller passes the full URL and headers on every call, and results come wrapped in ApiResponse.
 */
package com.alsaria.social.mvvm.model.api

import com.alsaria.social.mvvm.model.data.notification.SocialNotificationInfo
import api.response.ApiResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url
import retrofit2.http.POST

interface NotificationApi {
    /**
     * Both nullable flags default to null, and Retrofit leaves a null query value out of the
     * request, so they are sent only when set.
     */
    @GET
    suspend fun getNotifications(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("before") before: Long,
        @Query("count") count: Int,
        @Query("filter") filter: String,
        @Query("specialty") specialty: Boolean? = null,
        @Query("student") student: Boolean? = null
    ): ApiResponse<MutableList<SocialNotificationInfo>>

    @POST
    suspend fun readNotification(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Unit>
}
