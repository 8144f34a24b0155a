/*
 * Turns a content Uri into an uploaded image inside requestFlow. It checks the extension and
 * copies the content into a timestamped file in the app's external documents directory. It
 * compresses the copy when it is larger than the size limit, then wraps it as a multipart "file"
 * part with a MIME type guessed from its name. RemoteDataSource sends that part, and the unwrapped
 * response is reported through callOnSuccess, while an unsupported extension is reported through
 * callOnException.
 */
package com.alsaria.hiring.mvvm.model.repo

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import com.alsaria.hiring.mvvm.model.data.media.UploadMediaResBody
import com.alsaria.hiring.mvvm.model.datasource.RemoteDataSource
import app.extension.compressImage
import app.extension.copyUriToFile
import app.extension.getFileExtension
import app.extension.unwrapOrThrow
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import paging.BaseRepository
import repository.Result
import java.io.File

internal class HiringRepository(private val context: Context, private val remoteDataSource: RemoteDataSource) : BaseRepository(), UploadRepository {

    override fun uploadFile(uri: Uri, maxFileSizeBytes: Long): Flow<Result<UploadMediaResBody>> = requestFlow {
        val documentsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val fileExtension = context.getFileExtension(uri)
        // The check ignores case, so "JPG" passes, while any other type such as "gif" ends the
        // flow before any file is written.
        if (!listOf("png", "jpg", "jpeg").contains(fileExtension.lowercase())) {
            callOnException(Exception("Unsupported file format: $fileExtension"))
            return@requestFlow
        }

        val file = File(documentsDir, "${System.currentTimeMillis()}.$fileExtension")
        var processedFile = file
        try {
            context.copyUriToFile(uri, file)

            processedFile = if (file.length() > maxFileSizeBytes) {
                file.compressImage(maxFileSizeBytes)
            } else {
                file
            }

            val fileName = processedFile.name
            val extension = MimeTypeMap.getFileExtensionFromUrl(fileName)
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
            val body = MultipartBody.Part.createFormData(
                name = "file",
                filename = fileName,
                body = processedFile.asRequestBody(mimeType.toMediaType())
            )

            val response = remoteDataSource.uploadFile(file = body)

            val result = response.unwrapOrThrow()

            callOnSuccess(result)
        } finally {
            // Both the copy and the compressed result are deleted whether the upload succeeds or
            // throws. When no compression happened, both names refer to the same file.
            file.delete()
            processedFile.delete()
        }
    }
}
