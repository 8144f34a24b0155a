package com.alsaria.megaphone.mvvm.model.datasource.remote

import app.base2.AppBaseViewModel
import sz.f0_2
import sz.y_2

class MediaRemoteDataSource : AppBaseViewModel() {
    /**
     * Uploads to the media upload URL with the field name "file" and the caller's fileName.
     */
    suspend fun uploadFile(fileName: String, requestBody: f0_2) = apiManager().mediaApi.uploadImage(
        constants().mediaUploadUrl(),
        authManager().getMpAuthHeaders(),
        y_2.c_2.a_2.b("file", fileName, requestBody),
    )
}
