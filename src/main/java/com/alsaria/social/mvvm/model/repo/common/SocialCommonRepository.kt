/*
 * Wraps two common remote operations in result flows: reporting content and uploading an image
 * chosen by URI. An upload copies the URI into app-specific external storage, compresses the copy
 * if it is too large, sends it under a random key and deletes the local files whether or not the
 * request succeeds. Both operations run inside requestFlow from the base repository and report
 * through callOnSuccess or callOnException.
 */
package com.alsaria.social.mvvm.model.repo.common

import android.content.Context
import android.net.Uri
import android.os.Environment
import paging.BaseRepository
import com.torletia.base.mvvm.model.data.report.ReportReqBody
import app.repository.CommonRepository
import app.model.BadContentType
import app.model.ContentKey
import app.extension.compressImage
import app.extension.copyUriToFile
import app.extension.getFileExtension
import app.extension.unwrapOrThrow
import format.FormatUtils
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import repository.Result
import app.upload.UploadFileResBody
import java.io.File
import java.util.UUID

class SocialCommonRepository(
    private val context: Context, private val remote: CommonRepository
) : BaseRepository() {
    companion object {
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes, the default size above which an upload is
         * compressed.
         */
        const val MAX_FILE_SIZE_BYTES: Long = 10 * 1024 * 1024L
    }

    fun report(type: ContentKey, reason: BadContentType): Flow<Result<Unit>> = requestFlow {
        // The report body takes the content key's type, the reason's value and the content id, in
        // that order.
        val reqBody = ReportReqBody(type.type, reason.value, type.id)
        remote.report(reqBody).unwrapOrThrow()
        callOnSuccess(this, Unit)
    }

    /**
     * [context] - Required to retrieve files from URIs.
     */
    fun uploadFile(uri: Uri, maxFileSizeBytes: Long = MAX_FILE_SIZE_BYTES): Flow<Result<UploadFileResBody>> = requestFlow {
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val extension = context.getFileExtension(uri)
        val allowedExtensions = listOf("png", "jpg", "jpeg")

        // Checking if file format is supported
        if (!allowedExtensions.contains(extension.lowercase())) {
            // The check ignores case, so "JPG" passes; any other extension ends the flow with an
            // exception result before a file is created.
            callOnException(this, Exception("Unsupported file format: $extension"))
            return@requestFlow
        }

        // The copy is named by the current time and kept in copiedFile, so it is still deleted if
        // compression replaces file with another one.
        val copiedFile = File(directory, "${System.currentTimeMillis()}.$extension")
        var file = copiedFile
        try {
            context.copyUriToFile(uri, file)

            // Compress the file if its size exceeds the maximum allowed size
            if (file.length() > maxFileSizeBytes) {
                file = file.compressImage(maxFileSizeBytes)
            }

            val fileName = "${UUID.randomUUID()}"
            // The key joins a random UUID with the timestamped local file name, and that key
            // becomes the upload's result.
            val key = FormatUtils.concat(fileName, file.name)
            val requestFile = file.asRequestBody("multipart/form-data".toMediaType())

            remote.uploadFile(key, requestFile).unwrapOrThrow()

            callOnSuccess(this, UploadFileResBody(key))
        } finally {
            // This runs on success and on failure. If no compression happened, both variables
            // refer to the same file, and the second delete finds nothing to remove.
            copiedFile.delete()
            file.delete()
        }
    }
}
