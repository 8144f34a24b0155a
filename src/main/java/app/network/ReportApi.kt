/*
 * Declares Retrofit suspend endpoints whose full address is given on each call through @Url. Both
 * answer with an ApiResponse that carries no payload.
 */
package app.network

import api.response.ApiResponse
import com.torletia.base.mvvm.model.data.report.ReportReqBody
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface ReportApi {
    @POST
    suspend fun report(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: ReportReqBody
    ): ApiResponse<Unit>

    /**
     * Sends the image and its file name as two separate multipart parts.
     */
    @Multipart
    @POST
    suspend fun uploadImage(
        @Url url: String,
        @Part image: MultipartBody.Part,
        @Part fileName: MultipartBody.Part
    ): ApiResponse<Unit>
}
