/*
 * Declares the Retrofit endpoints for the core account: login and sign-up, reading and patching
 * the current user, EULA state, Facebook reconnection, location and public IP lookup, and
 * super-like scores. Every method is a suspend call whose target comes entirely from the @Url
 * argument. Retrofit resolves a relative value against its base URL and uses an absolute one
 * as-is, so callers must build the full path. Responses arrive wrapped in ApiResponse, and the
 * calls typed Unit return no payload for the caller to read.
 */
package com.alsaria.auth.model.api

import api.response.ApiResponse
import com.alsaria.auth.model.data.login.GetMeResponseBody
import com.alsaria.auth.model.data.login.GetMyLocationResBody
import com.alsaria.auth.model.data.login.GetPublicIpResBody
import com.alsaria.auth.model.data.login.LoginReqBody
import com.alsaria.auth.model.data.login.LoginResBody
import com.alsaria.auth.model.data.login.PatchMeReqBody
import com.alsaria.auth.model.data.login.ReconnectFacebookReqBody
import com.alsaria.auth.model.data.login.SignUpReqBody
import com.alsaria.auth.model.data.login.SignUpResBody
import com.alsaria.auth.model.data.login.UpdateMyLocationReqBody
import com.alsaria.auth.model.data.user.EulaInfo
import com.alsaria.auth.model.data.user.UpdateEulaInfoReqBody
import com.alsaria.auth.model.data.user.UserInfo
import com.alsaria.social.mvvm.model.data.user.SuperLikeScore
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PATCH
import retrofit2.http.Url

interface AccountApi {
    @GET
    suspend fun getUser(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<UserInfo>

    /**
     * Login and sign-up take no header map, so no per-call headers go with them; most other calls
     * here get their headers from each caller.
     */
    @POST
    suspend fun login(
        @Url url: String,
        @Body body: LoginReqBody
    ): ApiResponse<LoginResBody>

    @POST
    suspend fun signUp(
        @Url url: String,
        @Body body: SignUpReqBody
    ): ApiResponse<SignUpResBody>

    @GET
    suspend fun getMe(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): ApiResponse<GetMeResponseBody>

    @PATCH
    suspend fun patchMe(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: PatchMeReqBody
    ): ApiResponse<Unit>

    @GET
    suspend fun getMySuperLikeScore(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): ApiResponse<List<SuperLikeScore>>

    @GET
    suspend fun getEulaInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): ApiResponse<EulaInfo>

    @PATCH
    suspend fun updateEulaInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: UpdateEulaInfoReqBody
    ): ApiResponse<Unit>

    @PATCH
    suspend fun reconnectFacebook(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body reconnectFacebookReqBody: ReconnectFacebookReqBody
    ): ApiResponse<Unit>

    /**
     * Like getMyPublicIp, this GET takes no header map, so it can be called before the caller has
     * any headers to send.
     */
    @GET
    suspend fun getMyLocationInfo(
        @Url url: String
    ): ApiResponse<GetMyLocationResBody>

    /* Routine */
    @POST
    suspend fun updateMyLocation(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: UpdateMyLocationReqBody
    ): ApiResponse<Unit>

    @PATCH
    suspend fun updateRoutineUpdateTime(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Unit>

    @GET
    suspend fun getMyPublicIp(
        @Url url: String
    ): ApiResponse<GetPublicIpResBody>
}
