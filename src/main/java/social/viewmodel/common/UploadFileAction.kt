/*
 * Uploads one file by its Uri through the repository and writes each result that the upload flow
 * emits into the view model's uploadFileResult.
 */
package social.viewmodel.common

import android.net.Uri
import app.upload.UploadFileResBody
import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class UploadFileAction(

    private val viewModel: SocialCommonViewModel,

    private val fileUri: Uri,

    ) {
    /**
     * Suspends until the upload flow completes, in whatever coroutine the caller provides.
     */
    suspend fun execute() {
        viewModel.repository.uploadFile(fileUri)
            .collect(UploadFileCollector(viewModel))
    }

    private class UploadFileCollector(private val viewModel: SocialCommonViewModel) :
        FlowCollector<Result<UploadFileResBody>> {
        override suspend fun emit(value: Result<UploadFileResBody>) {
            // When uploadFile launches this, it runs on the main thread, and each emission
            // replaces the last one.
            viewModel.uploadFileResult.value = value
        }
    }
}
