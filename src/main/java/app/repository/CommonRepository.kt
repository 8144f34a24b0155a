/*
 * Sends reports and file uploads through the shared commonApi. Endpoints come from constants, and
 * only report attaches the app auth headers.
 */
package app.repository

import app.social.base.SocialMinimalBase
import api.response.ApiResponse
import com.torletia.base.mvvm.model.data.report.ReportReqBody
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CommonRepository : SocialMinimalBase() {
    suspend fun report(body: ReportReqBody) =
        apiManager.commonApi.report(
            constants.reportEndpoint(),
            authManager.getAppAuthHeaders(),
            body
        )

    /**
     * The file goes out as a multipart part named "file", and a second part named "type" carries
     * the same fileName value.
     */
    suspend fun uploadFile(fileName: String, body: RequestBody): ApiResponse<Unit> {
        val requestBody = MultipartBody.Part.createFormData(
            "file",
            fileName,
            body
        )
        return apiManager.commonApi.uploadImage(
            constants.uploadImageEndpoint(),
            requestBody,
            MultipartBody.Part.createFormData("type", fileName)
        )
    }
}
