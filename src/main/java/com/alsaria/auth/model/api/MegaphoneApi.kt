/*
 * Retrofit endpoints for the megaphone account: user lookup, the caller's own info, a signed
 * message, login, and patching the caller. All targets come from @Url, and login is the one call
 * sent without a header map.
 */
package com.alsaria.auth.model.api

import api.response.ApiResponse
import com.alsaria.auth.model.data.SignedMessageData
import com.alsaria.auth.model.data.megaphone.MegaphoneUser
import com.alsaria.auth.model.data.megaphone.MegaphoneUserInfo
import com.alsaria.auth.model.data.megaphone.MpLoginReqBody
import com.alsaria.auth.model.data.megaphone.MpLoginResBody
import com.alsaria.auth.model.data.megaphone.MpPatchMeReqBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

interface MegaphoneApi {
    /**
     * Returns MegaphoneUser, a different type from the MegaphoneUserInfo that getMe returns, so
     * the two GETs are not interchangeable even if pointed at similar URLs.
     */
    @GET
    suspend fun getUserInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<MegaphoneUser>

    @GET
    suspend fun getMe(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<MegaphoneUserInfo>

    @GET
    suspend fun getSignedMessage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<SignedMessageData>

    @POST
    suspend fun login(
        @Url url: String,
        @Body reqBody: MpLoginReqBody
    ): ApiResponse<MpLoginResBody>

    @PATCH
    suspend fun patchMe(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body reqBody: MpPatchMeReqBody
    ): ApiResponse<Unit>
}
