package com.alsaria.social.mvvm.model.api

import api.response.ApiResponse
import com.torletia.base.mvvm.model.data.user.BlockUserReqBody
import com.alsaria.auth.model.data.user.UserInfo
import com.alsaria.social.mvvm.model.data.chat.ChatInfo
import com.alsaria.social.mvvm.model.data.chat.CreateChatroomReqBody
import com.alsaria.social.mvvm.model.data.chat.MessageInfo
import com.alsaria.social.mvvm.model.data.chat.SendChatMessageReqBody
import com.alsaria.social.mvvm.model.data.chat.StickerData
import s10.a_2
import s10.f_2
import s10.j_2
import s10.n_2
import s10.o_2
import s10.t_2
import s10.y_2

/**
 * Calls with no id parameter, such as deleteChatroom, get their target only from url and headers.
 */
interface ChatApi {
    /**
     * Pages by a Long before value and an Int count; getChatMessages takes the same pair.
     */
    @f_2
    suspend fun getChats(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @t_2("before") before: Long,
        @t_2("count") count: Int
    ): ApiResponse<List<ChatInfo>>

    @o_2
    suspend fun createChatroom(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @a_2 body: CreateChatroomReqBody
    ): ApiResponse<ChatInfo>

    @f_2
    suspend fun getChatInfo(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
    ): ApiResponse<ChatInfo>

    @f_2
    suspend fun getChatMessages(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @t_2("before") before: Long,
        @t_2("count") count: Int
    ): ApiResponse<List<MessageInfo>>

    @s10.o_2
    suspend fun sendChatMessages(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @a_2 body: SendChatMessageReqBody
    ): ApiResponse<Unit>

    @o_2
    suspend fun blockUser(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @a_2 body: BlockUserReqBody
    ): ApiResponse<Unit>

    /**
     * The body is a bare Int, not a request object.
     */
    @n_2
    suspend fun readChatMessages(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @a_2 body: Int
    ): ApiResponse<Unit>

    @n_2
    suspend fun deleteChatroom(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): ApiResponse<Unit>

    @f_2
    suspend fun getSticker(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): ApiResponse<StickerData>

    /**
     * Returns full UserInfo entries, not the UserSimpleInfo used by PostApi.getPostSuperLikes.
     */
    @f_2
    suspend fun getMyBlockUsers(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): ApiResponse<List<UserInfo>>

    @n_2
    suspend fun deleteMessage(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): ApiResponse<Unit>

    /**
     * Has the same shape and annotation as deleteMessage; only the url tells the two apart.
     */
    @n_2
    suspend fun unsendMessage(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): ApiResponse<Unit>
}
