/*
 * Uploads one file as a multipart part named "file" through apis.mediaApi.uploadImage, using a URL
 * from mpConstants and the auth headers.
 */
package com.alsaria.megaphone.mvvm.model.datasource.remote

import app.base2.AppBaseViewModel
import okhttp3.RequestBody
import okhttp3.MultipartBody

class MediaRemoteDataSource : AppBaseViewModel() {
    suspend fun uploadFile(fileName: String, requestBody: RequestBody) = apis.mediaApi.uploadImage(
        mpConstants.getTermsUrl(),
        auth.getMpAuthHeaders(),
        MultipartBody.Part.createFormData("file", fileName, requestBody),
    )
}
