/*
 * Wraps the chat and media remote sources in Flows of Result. Each one-shot call runs inside
 * BaseRepository's requestFlow, passes the remote response through unwrapOrThrow, and reports the
 * value or Unit through callOnSuccess. The chat list and message history instead expose the paging
 * flow that the remote source returns. uploadFile copies a picked image into app storage, shrinks
 * it if it is too large, uploads it and then deletes its temporary files.
 */
package com.alsaria.megaphone.mvvm.model.repository

import paging.BaseRepository
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneChatInfo
import com.alsaria.megaphone.mvvm.model.data.chat.SendMegaphoneChatMessageReqBody
import com.alsaria.megaphone.mvvm.model.data.form.MpForm
import com.alsaria.megaphone.mvvm.model.data.form.MpFormAnswer
import com.alsaria.megaphone.mvvm.model.data.form.PostFormReqBody
import com.alsaria.megaphone.mvvm.model.data.media.UploadMediaResBody
import com.alsaria.megaphone.mvvm.model.datasource.remote.ChatRemoteDataSource
import com.alsaria.megaphone.mvvm.model.datasource.remote.MediaRemoteDataSource
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.util.UUID
import app.extension.compressImage
import app.extension.copyUriToFile
import app.extension.getFileExtension
import app.extension.unwrapOrThrow
import format.FormatUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import repository.Result

class MegaphoneRepository(
    private val context: Context,
    private val common: MediaRemoteDataSource,
    private val remote: ChatRemoteDataSource
) : BaseRepository() {

    companion object {
        /**
         * The default upload limit is 10 × 1024 × 1024 = 10,485,760 bytes. The trailing L makes
         * the product a Long, matching File.length().
         */
        const val MAX_FILE_SIZE_BYTES = 10 * 1024 * 1024L
    }

    fun deleteMessage(messageId: String): Flow<Result<Unit>> = requestFlow {
        unwrapOrThrow(remote.deleteMessage(messageId))
        callOnSuccess(Unit)
    }

    fun getChatInfo(chatId: String): Flow<Result<MegaphoneChatInfo>> = requestFlow {
        callOnSuccess(unwrapOrThrow(remote.getChatInfo(chatId)))
    }

    fun getChatInfoWithUserId(userId: String): Flow<Result<MegaphoneChatInfo>> = requestFlow {
        callOnSuccess(unwrapOrThrow(remote.getChatInfoWithUserId(userId)))
    }

    fun getChatMessages(chatId: String) = remote.getChatMessages(chatId).flow

    fun getChats() = remote.getChats().flow

    fun getForm(formId: String): Flow<Result<MpForm>> = requestFlow {
        callOnSuccess(unwrapOrThrow(remote.getForm(formId)))
    }

    fun postForm(formId: String, answers: List<MpFormAnswer>): Flow<Result<Unit>> = requestFlow {
        val reqBody = PostFormReqBody(answers)
        unwrapOrThrow(remote.postForm(formId, reqBody))
        callOnSuccess(Unit)
    }

    fun readMessages(chatId: String): Flow<Result<Unit>> = requestFlow {
        unwrapOrThrow(remote.readMessages(chatId))
        callOnSuccess(Unit)
    }

    fun sendMessage(chatId: String, reqBody: SendMegaphoneChatMessageReqBody): Flow<Result<Unit>> = requestFlow {
        unwrapOrThrow(remote.sendMessage(chatId, reqBody))
        callOnSimpleSuccess()
    }

    fun unsendMessage(messageId: String): Flow<Result<Unit>> = requestFlow {
        unwrapOrThrow(remote.unsendMessage(messageId))
        callOnSuccess(Unit)
    }

    fun uploadFile(
        uri: Uri,
        maxFileSizeBytes: Long = MAX_FILE_SIZE_BYTES
    ): Flow<Result<UploadMediaResBody>> = requestFlow {
        val path = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val fileExtension = context.getFileExtension(uri)
        // The extension is lowercased first, so "JPG" passes. Any other format is reported through
        // callOnException and returns before anything is copied, so there is nothing to clean up.
        if (fileExtension.lowercase() !in listOf("png", "jpg", "jpeg")) {
            callOnException(Exception("Unsupported file format: $fileExtension"))
            return@requestFlow
        }

        // The temporary copy is named from the current milliseconds plus the source extension, for
        // example "<millis>.png".
        val copiedFile = File(path, "${System.currentTimeMillis()}.$fileExtension")
        // file may be replaced by the compressed result. copiedFile keeps the original copy so the
        // finally block can delete both.
        var file = copiedFile
        try {
            context.copyUriToFile(uri, file)

            // Compression runs only when the copy is over the limit. For example, a 12 MB photo
            // with the default 10,485,760-byte limit is compressed, while a 3 MB one is uploaded
            // as is.
            if (file.length() > maxFileSizeBytes) {
                file = file.compressImage(maxSizeBytes = maxFileSizeBytes)
            }

            val sdkVersion = android.os.Build.VERSION.SDK_INT
            // A random UUID is combined with the local name so that uploads of the same picture
            // get different names.
            val fileName = FormatUtils.concat(UUID.randomUUID().toString(), file.name)
            // An unknown extension yields "". toMediaTypeOrNull turns that into null, so the body
            // is sent without a content type.
            val body = file.asRequestBody(getMediaTypeFromFileName(fileName).toMediaTypeOrNull())
            callOnSuccess(unwrapOrThrow(common.uploadFile(fileName, body)))
        } finally {
            // This runs whether the upload succeeds or throws. When no compression happened, file
            // and copiedFile are the same file, and the second delete simply returns false.
            file.delete()
            copiedFile.delete()
        }
    }

    // Resolves the MIME type from the file name's extension, or "" when unknown.
    private fun getMediaTypeFromFileName(fileName: String): String {
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(fileName)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension) ?: ""
    }
}
