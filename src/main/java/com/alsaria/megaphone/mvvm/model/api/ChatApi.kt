/*
 * Declares Retrofit suspend endpoints for chat lists, chat details and messages; every call
 * receives its complete URL and headers from the caller, so paths and auth live outside this
 * interface.
 */
package com.alsaria.megaphone.mvvm.model.api

import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneChatData
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneChatInfo
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessageData
import com.alsaria.megaphone.mvvm.model.data.chat.SendMegaphoneChatMessageReqBody
import api.response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ChatApi {
    
    /**
     * Pages through chats by next and count; Retrofit leaves a null next out of the query string.
     */
    @GET
    suspend fun getChats(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("next") next: String?,
        @Query("count") count: Int,
    ): ApiResponse<MegaphoneChatData>

    @GET
    suspend fun getChatInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): ApiResponse<MegaphoneChatInfo>
    
    /**
     * Uses the same next and count paging as getChats, but for messages.
     */
    @GET
    suspend fun getChatMessages(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("next") next: String?,
        @Query("count") count: Int,
    ): ApiResponse<MegaphoneMessageData>
    
    /**
     * Expects no response data, typed as Unit.
     */
    @POST
    suspend fun sendChatMessages(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: SendMegaphoneChatMessageReqBody,
    ): ApiResponse<Unit>
    
    /**
     * The three PATCH calls send no body, so the target is identified by url alone.
     */
    @PATCH
    suspend fun unsendMessage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): ApiResponse<Unit>
    
    @PATCH
    suspend fun deleteMessage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): ApiResponse<Unit>
    
    @PATCH
    suspend fun readChatMessages(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): ApiResponse<Unit>
}
