/*
 * Retrofit endpoints for the meetup profile: a signed message, login, reading the caller's info,
 * and replacing its specialties. Login is the only call without a header map, and all targets come
 * from @Url.
 */
package com.alsaria.auth.model.api

import api.response.ApiResponse
import com.alsaria.auth.model.data.SignedMessageData
import com.alsaria.auth.model.data.meetup.MeetupLoginReqBody
import com.alsaria.auth.model.data.meetup.MeetupLoginResBody
import com.alsaria.auth.model.data.meetup.MeetupUserInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

interface MeetupApi {
    @GET
    suspend fun getSignedMessage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<SignedMessageData>

    @POST
    suspend fun login(
        @Url url: String,
        @Body reqBody: MeetupLoginReqBody
    ): ApiResponse<MeetupLoginResBody>

    @GET
    suspend fun getMe(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<MeetupUserInfo>

    /**
     * The body is a bare list of strings, serialized by Retrofit's converter as it is, not wrapped
     * in a request object.
     */
    @PATCH
    suspend fun patchMeSpecialties(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body reqBody: List<String>,
    ): ApiResponse<Unit>
}
