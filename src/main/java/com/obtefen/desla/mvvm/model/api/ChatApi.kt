/*
 * Declares the chat endpoints that ApiServices turns into a Retrofit proxy. Every call takes the
 * full target URL and its headers from the caller, so the caller decides routing and header
 * values. Each suspend function resolves to an ApiResponse wrapping the decoded result or Unit.
 */
package com.obtefen.desla.mvvm.model.api

import api.response.ApiResponse
import com.obtefen.desla.mvvm.model.data.DatingAnswerChatQuestionBody
import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import com.obtefen.desla.mvvm.model.data.DatingChatQuestion
import com.obtefen.desla.mvvm.model.data.DatingCreateChatroomReqBody
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo
import com.obtefen.desla.mvvm.model.data.DatingSendChatMessageReqBody
import com.obtefen.desla.mvvm.model.data.DatingStickerData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ChatApi {
    /**
     * Both paging values are non-null primitives, so the before and count queries are sent on
     * every request; Retrofit leaves out a query only when its value is null.
     */
    @GET
    suspend fun getChats(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("before") before: Long,
        @Query("count") count: Int
    ): ApiResponse<List<DatingChatInfo>>

    @GET
    suspend fun getChatInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<DatingChatInfo>


    /**
     * The parameter named paging is sent as the count query, matching getChats.
     */
    @GET
    suspend fun getChatMessages(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("before") before: Long,
        @Query("count") paging: Int
    ): ApiResponse<List<DatingMessageInfo>>

    /**
     * The bare Int body is serialized by whatever converter the shared Retrofit uses, so the
     * server receives a single value rather than an object.
     */
    @PATCH
    suspend fun readChatMessages(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body readPointer: Int
    ): ApiResponse<Unit>

    @POST
    suspend fun createChatroom(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body reqBody: DatingCreateChatroomReqBody
    ): ApiResponse<DatingChatInfo>

    @PATCH
    suspend fun deleteChatroom(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Unit>

    @PATCH
    suspend fun unsendMessage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Unit>

    @PATCH
    suspend fun deleteMessage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Unit>

    @POST
    suspend fun sendChatMessages(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body reqBody: DatingSendChatMessageReqBody
    ): ApiResponse<Unit>

    @GET
    suspend fun getChatQuestions(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ):ApiResponse<List<DatingChatQuestion>>

    @POST
    suspend fun answerChatQuestion(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: DatingAnswerChatQuestionBody
    ):ApiResponse<Unit>

    @GET
    suspend fun getSticker(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<DatingStickerData>
}
