/*
 * Uploads the photo at the given Uri through the edit-resume view model's hiring repository. It
 * then stores the URL from the response back on the view model as a parsed Uri.
 */
package hiring.viewmodel

import android.net.Uri
import com.alsaria.hiring.mvvm.model.data.media.UploadMediaResBody
import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class PhotoUploadJob(
    private val viewModel: EditResumeViewModel,
    private val photoUri: Uri
) {
    suspend fun run() {
        viewModel
            .hiringRepository
            .uploadFile(photoUri)
            .collect(PhotoUploadEmitter(viewModel))
    }

    internal class PhotoUploadEmitter(
        private val viewModel: EditResumeViewModel,
    ) : FlowCollector<Result<UploadMediaResBody>> {
        override suspend fun emit(value: Result<UploadMediaResBody>) {
            when (value) {
                is Result.Success -> {
                    // A null url sets photoUri to null and replaces any earlier photo, while
                    // Loading and Failure leave photoUri untouched.
                    viewModel.photoUri.value = value.data.url?.let { processedValue -> Uri.parse(processedValue) }
                }
                is Result.Failure -> {}
                is Result.Loading -> {}
            }
        }
    }
}
