/*
 * Forwards dating, blocking, reporting and upload requests to the backend as suspend functions.
 * Each call builds its URL from the inherited constants and, except for uploadFile, attaches the
 * header map from authManager.getDeslaAuthHeadersWithoutBearer(). The result is returned as given
 * by apiManager's datingApi, chatApi or commonApi. No state is kept between calls.
 */
package com.obtefen.desla.mvvm.model.datasource.remote

import base.DeslaBaseFragment as BaseRemoteDataSource
import com.torletia.base.mvvm.model.data.report.ReportReqBody
import com.torletia.base.mvvm.model.data.user.BlockUserReqBody
import com.alsaria.auth.model.data.desla.DatingActionData
import com.obtefen.desla.mvvm.model.data.PostUserFeelReqBody

import okhttp3.MultipartBody as MultipartUpload
import okhttp3.RequestBody as UploadBody

class DatingRemoteDataSource : BaseRemoteDataSource() {

    suspend fun blockUser(userId: String, body: BlockUserReqBody) =
        apiManager.datingApi.blockUser(constants.blockUserUrl(userId), authManager.getDeslaAuthHeadersWithoutBearer(), body)

    suspend fun getBlockUsers() =
        apiManager.datingApi.getBlockDatingUsers(constants.blockUsersUrl(), authManager.getDeslaAuthHeadersWithoutBearer())

    suspend fun getCharacterList() =
        apiManager.datingApi.getCharacterList(constants.characterListUrl(), authManager.getDeslaAuthHeadersWithoutBearer())

    /**
     * Unlike ChatRemoteDataSource.getChats, this is one direct chatApi call with two fixed
     * arguments, 2147483647L and 50, not a Pager.
     */
    suspend fun getChats() =
        apiManager.chatApi.getChats(constants.chatsUrl(), authManager.getDeslaAuthHeadersWithoutBearer(), 2147483647L, 50)

    /**
     * Only the filters that are set are in the map; it is forwarded unchanged.
     */
    suspend fun getFilteredUsers(body: Map<String, String>) =
        apiManager.datingApi.getFilteredUsers(constants.filteredUsersUrl(), authManager.getDeslaAuthHeadersWithoutBearer(), body)

    suspend fun getFreeVip() =
        apiManager.datingApi.getFreeVip(constants.freeVipUrl(), authManager.getDeslaAuthHeadersWithoutBearer())

    /**
     * Either coordinate may be null and is forwarded as null, and nothing here requires both to be
     * set together.
     */
    suspend fun getMatchingUsers(latitude: Double?, longitude: Double?) =
        apiManager.datingApi.getMatchingUsers(
            constants.matchingUsersUrl(),
            authManager.getDeslaAuthHeadersWithoutBearer(),
            latitude = latitude,
            longitude = longitude
        )

    suspend fun getMyLikedMeUsers() =
        apiManager.datingApi.getDatingUsers(constants.likedMeUsersUrl(), authManager.getDeslaAuthHeadersWithoutBearer())

    /**
     * Only the action's feelingKey goes into the request body.
     */
    suspend fun postUserFeel(userId: String, feel: DatingActionData.Action) =
        apiManager.datingApi.postUserFeel(constants.userFeelUrl(userId), authManager.getDeslaAuthHeadersWithoutBearer(), PostUserFeelReqBody(feel.feelingKey))

    suspend fun report(body: ReportReqBody) =
        apiManager.commonApi.report(constants.reportUrl(), authManager.getDeslaAuthHeadersWithoutBearer(), body)

    /**
     * OkHttp's createFormData(name, filename, body) makes type the filename of the "file" part,
     * and type is also the value of the separate "type" part, so a type of x appears in both
     * places.
     */
    suspend fun uploadFile(type: String, body: UploadBody) =
        apiManager.commonApi.uploadImage(
            constants.uploadFileUrl(),
            MultipartUpload.Part.createFormData("file", type, body),
            MultipartUpload.Part.createFormData("type", type)
        )
}
