/*
 * Wraps the chat endpoints for the social feature. The two listing methods return Paging 3 Pagers
 * whose factories build a new paging source on each load or invalidation. Every other method is a
 * suspend call to apiManager.chatApi that returns the ApiResponse as is. Each of those calls
 * builds its URL from a constants helper and fetches headers from authManager.getAppAuthHeaders()
 * for that request, and no state is kept between calls.
 */
package com.alsaria.social.mvvm.model.datasource.remote.chat

import androidx.paging.Pager
import androidx.paging.PagingConfig
import api.response.ApiResponse
import app.model2.MessageType
import app.social.base.SocialMinimalBase
import com.alsaria.auth.model.data.user.UserInfo
import com.alsaria.social.mvvm.model.data.chat.ChatInfo
import com.alsaria.social.mvvm.model.data.chat.CreateChatroomReqBody
import com.alsaria.social.mvvm.model.data.chat.MessageInfo
import com.alsaria.social.mvvm.model.data.chat.SendChatMessageReqBody
import com.alsaria.social.mvvm.model.data.chat.StickerData
import com.alsaria.social.mvvm.model.datasource.paging.ChatMessagesPagingSource
import com.alsaria.social.mvvm.model.datasource.paging.ChatsPagingSource
import com.torletia.base.mvvm.model.data.user.BlockUserReqBody

class ChatRemoteDataSource: SocialMinimalBase() {

    /**
     * Pages of 20 chats; building the Pager starts no request, and loading begins only when its
     * flow is collected.
     */
    fun getChats(): Pager<Long, ChatInfo> {
        return Pager(
            PagingConfig(20),
            pagingSourceFactory = {
                ChatsPagingSource()
            },
        )
    }

    /**
     * Same paging setup as getChats, but the factory captures chatId, so every regenerated source
     * reads the same conversation.
     */
    fun getChatMessages(chatId: String): Pager<Long, MessageInfo> {
        return Pager(
            PagingConfig(20),
            pagingSourceFactory = {
                ChatMessagesPagingSource(chatId)
            },
        )
    }

    /**
     * Shares url1003(chatId) with deleteChatroom; the two differ only in which chatApi method is
     * called.
     */
    suspend fun getChatInfo(chatId: String): ApiResponse<ChatInfo> {
        return apiManager.chatApi.getChatInfo(
            url = constants.url1003(chatId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    /**
     * content and images default to null, but replyMessageId has no default, so callers must pass
     * it even when it is null; the URL is built from userId rather than a chat id, and type is
     * sent as its value field.
     */
    suspend fun sendMessage(
        userId: String,
        type: MessageType,
        content: String? = null,
        images: List<String>? = null,
        replyMessageId: String?,
    ): ApiResponse<Unit> = apiManager.chatApi.sendChatMessages(
        url = constants.url1009(userId),
        headers = authManager.getAppAuthHeaders(),
        body = SendChatMessageReqBody(
            type = type.value,
            message = content,
            medias = images,
            replyMessageId = replyMessageId
        ),
    )

    suspend fun unsendMessage(
        messageId: String,
    ): ApiResponse<Unit> = apiManager.chatApi.unsendMessage(
        url = constants.url1011(messageId),
        headers = authManager.getAppAuthHeaders(),
    )

    suspend fun deleteMessage(
        messageId: String,
    ): ApiResponse<Unit> = apiManager.chatApi.deleteMessage(
        url = constants.url1013(messageId),
        headers = authManager.getAppAuthHeaders(),
    )

    /**
     * The body is the constant 1 on every call; only chatId changes between requests.
     */
    suspend fun readMessages(
        chatId: String,
    ): ApiResponse<Unit> = apiManager.chatApi.readChatMessages(
        url = constants.url1007(chatId),
        headers = authManager.getAppAuthHeaders(),
        body = 1,
    )

    suspend fun deleteChatroom(chatId: String): ApiResponse<Unit> {
        return apiManager.chatApi.deleteChatroom(
            url = constants.url1003(chatId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    /**
     * The same URL serves both values of block, which travels in BlockUserReqBody rather than in
     * the path.
     */
    suspend fun blockUser(userId: String, block: Boolean): ApiResponse<Unit> {
        return apiManager.chatApi.blockUser(
            url = constants.url1018(userId),
            headers = authManager.getAppAuthHeaders(),
            body = BlockUserReqBody(block),
        )
    }

    suspend fun getBlockUsers(): ApiResponse<List<UserInfo>> {
        return apiManager.chatApi.getMyBlockUsers(
            url = constants.url1016(),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    /**
     * url1017 takes no argument, so the userId reaches the server only through
     * CreateChatroomReqBody.
     */
    suspend fun createChatroom(userId: String): ApiResponse<ChatInfo> {
        return apiManager.chatApi.createChatroom(
            url = constants.url1017(),
            headers = authManager.getAppAuthHeaders(),
            body = CreateChatroomReqBody(
                userId = userId,
            ),
        )
    }

    /**
     * Sticker ids are Int, unlike the String ids used by the other chat calls.
     */
    suspend fun getSticker(id: Int): ApiResponse<StickerData> {
        return apiManager.chatApi.getSticker(
            url = constants.url1015(id),
            headers = authManager.getAppAuthHeaders(),
        )
    }
}
