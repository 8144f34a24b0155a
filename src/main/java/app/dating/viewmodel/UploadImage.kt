/*
 * Uploads the image at imageUri through the dating repository and posts each emitted result to
 * uploadLive.
 */
package app.dating.viewmodel

import android.net.Uri
import kotlinx.coroutines.flow.collect

suspend fun DatingAccountViewModel.UploadImage(imageUri: Uri) = dataRepository
    .value
    .uploadFile(imageUri)
    .collect { result ->
        uploadLive.setValue(result)
    }
