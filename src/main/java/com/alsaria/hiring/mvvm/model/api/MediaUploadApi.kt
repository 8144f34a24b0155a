/*
 * Declares one Retrofit call for uploading an image as multipart, with the result wrapped in
 * ApiResponse.
 */
package com.alsaria.hiring.mvvm.model.api

import com.alsaria.hiring.mvvm.model.data.media.UploadMediaResBody
import okhttp3.MultipartBody
import api.response.ApiResponse
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface MediaUploadApi {

    @POST
    @Multipart
    suspend fun uploadImage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Part image: MultipartBody.Part,
    ): ApiResponse<UploadMediaResBody>
}
