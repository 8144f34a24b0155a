/*
 * Runs the repository's hiring-license delete and collects its flow with a collector that ignores
 * every Result. The caller suspends until the flow completes but learns nothing of the outcome.
 */
package hiring.viewmodel

import com.alsaria.auth.model.data.hiring.License
import kotlinx.coroutines.flow.FlowCollector
import repository.Result

object DeleteLicenseContinuation {
    object DeleteLicenseCollector: FlowCollector<Result<*>> {
        // 刪除結果不做處理
        override suspend fun emit(value: Result<*>) {
        }
    }

    suspend operator fun invoke(viewModel: EditResumeViewModel, license: License) {
        viewModel.getAuthRepo().deleteHiringLicense(license).collect(DeleteLicenseCollector)
    }
}
