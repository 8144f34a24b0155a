package com.obtefen.desla.mvvm.model.api

import api.response.ApiResponse
import com.obtefen.desla.mvvm.model.data.DatingAnswerChatQuestionBody
import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import com.obtefen.desla.mvvm.model.data.DatingChatQuestion
import com.obtefen.desla.mvvm.model.data.DatingCreateChatroomReqBody
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo
import com.obtefen.desla.mvvm.model.data.DatingSendChatMessageReqBody
import com.obtefen.desla.mvvm.model.data.DatingStickerData
import s10.a_2
import s10.f_2
import s10.j_2
import s10.n_2
import s10.o_2
import s10.t_2
import s10.y_2

/**
 * Like the other APIs, each call takes its full url and headers from the caller.
 */
interface ChatApi {
    @f_2
    suspend fun getChats(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @t_2("before") before: Long,
        @t_2("count") count: Int
    ): ApiResponse<List<DatingChatInfo>>

    @f_2
    suspend fun getChatInfo(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): ApiResponse<DatingChatInfo>


    /**
     * The query key is "count" even though the Kotlin parameter is called paging. Rename the
     * parameter freely, but keep the string.
     */
    @f_2
    suspend fun getChatMessages(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @t_2("before") before: Long,
        @t_2("count") paging: Int
    ): ApiResponse<List<DatingMessageInfo>>

    /**
     * The read pointer is sent as a bare Int body, not wrapped in an object.
     */
    @n_2
    suspend fun readChatMessages(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @a_2 readPointer: Int
    ): ApiResponse<Unit>

    @o_2
    suspend fun createChatroom(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @a_2 reqBody: DatingCreateChatroomReqBody
    ): ApiResponse<DatingChatInfo>

    /**
     * This call and the two below take no body or query, so the target can only be identified by
     * url.
     */
    @n_2
    suspend fun deleteChatroom(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): ApiResponse<Unit>

    @n_2
    suspend fun unsendMessage(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): ApiResponse<Unit>

    @n_2
    suspend fun deleteMessage(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): ApiResponse<Unit>

    @o_2
    suspend fun sendChatMessages(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @a_2 reqBody: DatingSendChatMessageReqBody
    ): ApiResponse<Unit>

    @f_2
    suspend fun getChatQuestions(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ):ApiResponse<List<DatingChatQuestion>>

    @o_2
    suspend fun answerChatQuestion(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @a_2 body: DatingAnswerChatQuestionBody
    ):ApiResponse<Unit>

    @f_2
    suspend fun getSticker(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): ApiResponse<DatingStickerData>
}
