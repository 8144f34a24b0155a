package com.alsaria.hiring.mvvm.model.repo

import android.net.Uri
import com.alsaria.hiring.mvvm.model.data.media.UploadMediaResBody
import kotlinx.coroutines.flow.Flow
import repository.Result

/**
 * Uploads an image file from [uri] and emits the resulting [UploadMediaResBody].
 */
interface UploadRepository {
    /**
     * A call that omits maxFileSizeBytes uses 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    fun uploadFile(uri: Uri, maxFileSizeBytes: Long = Companion.MAX_FILE_SIZE_BYTES): Flow<Result<UploadMediaResBody>>

    companion object {
        /** Default size limit in bytes (10 MB) for [uploadFile]. */
        const val MAX_FILE_SIZE_BYTES: Long = 10 * 1024 * 1024
    }
}
