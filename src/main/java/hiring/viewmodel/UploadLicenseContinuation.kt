/*
 * Posts a license through the repository and collects the resulting flow. Each emitted Result is
 * logged with its toString under the "hiring" tag, and the outcome is not passed on.
 */
package hiring.viewmodel

import android.util.Log
import com.alsaria.auth.model.data.hiring.License
import kotlinx.coroutines.flow.FlowCollector
import repository.Result

object UploadLicenseContinuation {
    object PostLicenseCollector: FlowCollector<Result<*>> {
        override suspend fun emit(value: Result<*>) {
            Log.i("hiring", "postLicense $value")
        }
    }

    suspend operator fun invoke(viewModel: EditResumeViewModel, license: License) {
        viewModel.getAuthRepo().postHiringLicense(license).collect(PostLicenseCollector)
    }
}
