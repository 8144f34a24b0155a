/*
 * Retrofit endpoints for the shop account: reading the caller's WalletUserInfo, getting a signed
 * message and signing up.
 */
package com.alsaria.auth.model.api

import api.response.ApiResponse
import com.alsaria.auth.model.data.SignedMessageData
import com.alsaria.auth.model.data.shop.WalletUserInfo
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ShopApi {
    @GET
    suspend fun getMe(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<WalletUserInfo>

    @GET
    suspend fun getSignedMessage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<SignedMessageData>

    /**
     * Sends no body or headers; the signed message and app id go as the signed_message and app_id
     * query parameters appended to the given URL, and the reply is a WalletUserInfo like getMe's.
     */
    @POST
    suspend fun signup(
        @Url url: String,
        @Query("signed_message") signedMessage: String,
        @Query("app_id") appId: String
    ): ApiResponse<WalletUserInfo>
}
