/*
 * Retrofit service for chatrooms. It lists, creates and opens chats; loads, sends, marks read,
 * deletes and unsends messages; blocks users; and fetches stickers and the block list. Every call
 * takes a complete URL through @Url and a header map from the caller, so paths and auth headers
 * are built outside this interface. Methods such as getChatInfo take no id parameter, so the chat
 * or message id must already be inside the URL.
 */
package com.alsaria.social.mvvm.model.api

import api.response.ApiResponse
import com.torletia.base.mvvm.model.data.user.BlockUserReqBody
import com.alsaria.auth.model.data.user.UserInfo
import com.alsaria.social.mvvm.model.data.chat.ChatInfo
import com.alsaria.social.mvvm.model.data.chat.CreateChatroomReqBody
import com.alsaria.social.mvvm.model.data.chat.MessageInfo
import com.alsaria.social.mvvm.model.data.chat.SendChatMessageReqBody
import com.alsaria.social.mvvm.model.data.chat.StickerData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ChatApi {
    /**
     * The before and count values are sent as query parameters to page through chats, and one page
     * comes back as a plain list.
     */
    @GET
    suspend fun getChats(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("before") before: Long,
        @Query("count") count: Int
    ): ApiResponse<List<ChatInfo>>

    /**
     * The created chat comes back as ChatInfo, so the caller gets the new room without a second
     * lookup.
     */
    @POST
    suspend fun createChatroom(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: CreateChatroomReqBody
    ): ApiResponse<ChatInfo>

    @GET
    suspend fun getChatInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): ApiResponse<ChatInfo>

    /**
     * This pages through messages with the same before/count query pair as getChats.
     */
    @GET
    suspend fun getChatMessages(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("before") before: Long,
        @Query("count") count: Int
    ): ApiResponse<List<MessageInfo>>

    @POST
    suspend fun sendChatMessages(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: SendChatMessageReqBody
    ): ApiResponse<Unit>

    @POST
    suspend fun blockUser(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: BlockUserReqBody
    ): ApiResponse<Unit>

    /**
     * The body is a bare Int, so the configured converter writes it as a single value rather than
     * as an object.
     */
    @PATCH
    suspend fun readChatMessages(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: Int
    ): ApiResponse<Unit>

    /**
     * This deletion is a PATCH with no body, so the target chat is identified only by the URL.
     */
    @PATCH
    suspend fun deleteChatroom(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Unit>

    @GET
    suspend fun getSticker(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<StickerData>

    @GET
    suspend fun getMyBlockUsers(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<List<UserInfo>>

    /**
     * Deleting and unsending a message are separate PATCH calls with the same shape; the URL alone
     * decides which action runs and on which message.
     */
    @PATCH
    suspend fun deleteMessage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Unit>

    @PATCH
    suspend fun unsendMessage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Unit>
}
