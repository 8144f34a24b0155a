/*
 * Posts the license again through the same repository call as the first upload. Its collector
 * drops every Result, so the call only suspends until the flow ends.
 */
package hiring.viewmodel

import com.alsaria.auth.model.data.hiring.License
import kotlinx.coroutines.flow.FlowCollector
import repository.Result

object UploadLicenseRetryContinuation {

    object UploadLicenseRetryCollector: FlowCollector<Result<*>> {
        // 上傳結果不做處理
        override suspend fun emit(value: Result<*>) {
        }
    }
    suspend operator fun invoke(viewModel: EditResumeViewModel, license: License) {
        viewModel.getAuthRepo().postHiringLicense(license).collect(UploadLicenseRetryCollector)
    }
}
