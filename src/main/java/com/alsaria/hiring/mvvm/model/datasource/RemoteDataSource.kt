/*
 * Sends a multipart image to the media API through MediaApiClient, pairing the URL resolved from
 * HiringConstants with hiring auth headers taken from the global Koin context. The typed
 * ApiResponse goes back to the caller unchanged.
 */
package com.alsaria.hiring.mvvm.model.datasource

import api.response.ApiResponse
import auth.headers.AppAuthHeaders
import com.alsaria.hiring.constants.HiringConstants
import com.alsaria.hiring.mvvm.model.api.MediaApiClient
import com.alsaria.hiring.mvvm.model.data.media.UploadMediaResBody
import di.KoinAppHolder
import okhttp3.MultipartBody
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import paging.BaseComponent

internal class RemoteDataSource(private val apiManager: MediaApiClient, private val constant: HiringConstants) : BaseComponent() {
    // Resolved from the global Koin context, not from getKoin()
    private val authManager: AppAuthHeaders by GlobalContext.get().inject()

    /**
     * Koin lookups made through this component use the instance held by KoinAppHolder, so both
     * lookup paths must already be started before this class is used.
     */
    override fun getKoin(): Koin = KoinAppHolder.koinApp.koin

    suspend fun uploadFile(file: MultipartBody.Part): ApiResponse<UploadMediaResBody>{
        return apiManager.mediaApi.uploadImage(
            constant.resolveUrl(),
            authManager.getHiringAuthHeadersWithoutBearer(),
            file
        )
    }
}
