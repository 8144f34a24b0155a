/*
 * Declares one multipart upload endpoint; the caller builds the image part, URL and headers, and
 * gets an UploadMediaResBody back.
 */
package com.alsaria.megaphone.mvvm.model.api

import com.alsaria.megaphone.mvvm.model.data.media.UploadMediaResBody
import okhttp3.MultipartBody
import api.response.ApiResponse
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface MediaApi {
    
    @Multipart
    @POST
    suspend fun uploadImage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Part image: MultipartBody.Part,
    ): ApiResponse<UploadMediaResBody>
}
