/*
 * Retrofit endpoints for the dating profile: fetching and patching the caller's profile, getting a
 * signed message, signing up, logging in, and verifying an email address with a code. Unlike the
 * login calls in the other APIs here, every method takes a header map, including signup and login.
 * All targets come from the @Url argument.
 */
package com.alsaria.auth.model.api

import com.alsaria.auth.model.data.SignedMessageData
import com.alsaria.auth.model.data.desla.DatingLoginReqBody
import com.alsaria.auth.model.data.desla.DatingPatchMeReqBody
import com.alsaria.auth.model.data.desla.DatingSignupReqBody
import com.alsaria.auth.model.data.desla.MyDatingUserProfile
import com.alsaria.auth.model.data.desla.verify.VerifyEmailReqBody
import com.alsaria.auth.model.data.desla.verify.VerifyEmailResBody
import com.alsaria.auth.model.data.desla.verify.VerifyMyCodeReqBody
import api.response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

interface DatingApi {
    @GET
    suspend fun getMe(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<MyDatingUserProfile>

    @PATCH
    suspend fun patchMe(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: DatingPatchMeReqBody
    ): ApiResponse<Unit>

    @GET
    suspend fun getSignedMessage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<SignedMessageData>

    /**
     * Signup and login both answer with the full MyDatingUserProfile, the same type getMe returns,
     * so the profile is at hand right after either call without a separate getMe.
     */
    @POST
    suspend fun signup(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: DatingSignupReqBody
    ): ApiResponse<MyDatingUserProfile>

    @POST
    suspend fun verifyEmail(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: VerifyEmailReqBody
    ): ApiResponse<VerifyEmailResBody>

    @PATCH
    suspend fun verifyMyCode(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: VerifyMyCodeReqBody
    ): ApiResponse<Unit>

    @POST
    suspend fun login(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: DatingLoginReqBody
    ): ApiResponse<MyDatingUserProfile>
}
