/*
 * Wraps the dating feature's network calls in flows built with requestFlow, and reports each
 * outcome through callOnSuccess, callOnSimpleSuccess or callOnException. Most methods call the
 * remote data source and use unwrapOrThrow, so a failed response ends the flow with an error.
 * Badges, liked-me users and the location update use getOrNull instead, which lets them carry on
 * after a failure. Image upload copies the Uri into a temporary local file, shrinks it past a size
 * limit, uploads it and then removes the temporary files. Badge counts read the saved location
 * through a manager injected with Koin.
 */
package com.obtefen.desla.mvvm.model.repo

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.torletia.base.mvvm.model.data.report.ReportReqBody
import com.torletia.base.mvvm.model.data.user.BlockUserReqBody
import com.alsaria.auth.model.data.desla.DatingActionData
import com.alsaria.auth.model.data.desla.DatingPatchMeReqBody
import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.alsaria.auth.model.datasource.AuthRemoteDataSource
import app.extension.compressImage
import app.extension.copyUriToFile
import app.extension.getFileExtension
import app.extension.unwrapOrThrow
import app.model.BadContentType
import app.model.ContentKey
import app.upload.UploadFileResBody
import api.response.getOrNull
import dating.util.DatingBadgeData
import com.obtefen.desla.mvvm.model.datasource.remote.DatingRemoteDataSource
import com.obtefen.desla.mvvm.model.data.DatingUser
import dating.profile.DatingRepository as DeslaManager
import paging.BaseRepository
import repository.Result
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.component.inject
import java.io.File
import java.util.UUID

class DatingRepository(
    private val context: Context,
    private val remote: DatingRemoteDataSource,
    private val authRemote: AuthRemoteDataSource,
    private val authLocal: AuthLocalDataSource
) : BaseRepository() {

    /**
     * Koin's inject resolves this lazily, so the manager is only looked up when getBadges first
     * reads it, not when the repository is built.
     */
    private val deslaManager: DeslaManager by inject<DeslaManager>()

    /**
     * With the default limit of 10,485,760 bytes, a 12 MB JPEG is compressed before upload, while
     * a 3 MB one is sent as copied.
     */
    fun uploadFile(uri: Uri, maxFileSizeBytes: Long = MAX_FILE_SIZE_BYTES) =
        requestFlow {
            val docDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val ext = context.getFileExtension(uri)
            val supportedFormat = listOf("png", "jpg", "jpeg")
            // The extension is lowercased before the check, so "JPG" passes. Any other format,
            // such as "webp", reports an error and returns before any file is created.
            if (!supportedFormat.contains(ext.lowercase())) {
                callOnException(Exception("Unsupported file format: $ext"))
                return@requestFlow
            }
            val file = File(docDir, "${System.currentTimeMillis()}.$ext")

            // This starts as the same File as the copy, so the finally block still cleans up when
            // no compression happens. When compression returns a new file, both files are deleted.
            var resultFile = file
            try {
                context.copyUriToFile(uri, file)
                if (file.length() > maxFileSizeBytes) {
                    resultFile = file.compressImage(maxFileSizeBytes)
                }
                // A random UUID is joined to the local timestamp name with no separator. The same
                // name is returned in UploadFileResBody so the caller can refer to the uploaded
                // file.
                val fileName = UUID.randomUUID().toString() + resultFile.name
                val body = resultFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                remote.uploadFile(fileName, body).unwrapOrThrow()
                callOnSuccess(UploadFileResBody(fileName))
            } finally {
                // This runs after a successful upload and after a failed copy or upload alike. Any
                // exception still propagates out of the block.
                file.delete()
                resultFile.delete()
            }
        }

    fun report(type: ContentKey, reason: BadContentType) =
        requestFlow {
            // The ContentKey supplies both the content type string and the id of the reported
            // item.
            val body = ReportReqBody(type.type, reason.value, type.id)
            remote.report(body).unwrapOrThrow()
            callOnSimpleSuccess()
        }

    fun getCharacterList() = requestFlow {
        callOnSuccess(remote.getCharacterList().unwrapOrThrow())
    }

    fun getMyLikedMeUsers() = requestFlow {
        val results = mutableListOf<DatingUser>()
        // A failed request becomes an empty list delivered as success, not an error.
        val myLikedMeUsers = remote.getMyLikedMeUsers().getOrNull().orEmpty()

        results.addAll(myLikedMeUsers)

        callOnSuccess(results)
    }

    fun postUserFeel(userId: String, action: DatingActionData.Action) = requestFlow {
        remote.postUserFeel(userId, action).unwrapOrThrow()
        callOnSuccess(Unit)
    }

    fun getFreeVip() = requestFlow {
        val vip = remote.getFreeVip().unwrapOrThrow()
        // Saves the returned VIP data under the current user id, or an empty id if none is stored,
        // together with the current token.
        authLocal.updateDeslaUserInfo(authLocal.getAppUserId().orEmpty(), vip, authLocal.getAppToken())
        callOnSimpleSuccess()
    }

    fun getFilteredUsers(
        longitude: Double?,
        latitude: Double?,
        minAge: Int?,
        maxAge: Int?,
        distance: Long?
    ) =
        requestFlow {
            // Only non-null filters become query parameters. For example, minAge 20 with
            // everything else null sends just {"age_min": "20"}.
            val queries = mutableMapOf<String, String>()
            longitude?.also { queries["longitude"] = it.toString() }
            latitude?.also { queries["latitude"] = it.toString() }
            minAge?.also { queries["age_min"] = it.toString() }
            maxAge?.also { queries["age_max"] = it.toString() }
            distance?.also { queries["distance_limit"] = it.toString() }
            val result = remote.getFilteredUsers(queries).unwrapOrThrow()
            callOnSuccess(result)
        }

    fun getMatchingUsers(longitude: Double?, latitude: Double?) = requestFlow {
        // Store the own location first; a failed update does not stop the lookup
        if (longitude != null && latitude != null) {
            val body = DatingPatchMeReqBody(
                updater = DatingPatchMeReqBody.Updater(
                    longitude = longitude,
                    latitude = latitude
                )
            )
            // The patch result is discarded. If only one coordinate is non-null, the patch is
            // skipped but the lookup below still receives that coordinate.
            authRemote.patchDeslaMe(body).getOrNull()
        }
        val results = remote.getMatchingUsers(latitude = latitude, longitude = longitude).unwrapOrThrow()
        callOnSuccess(results)
    }

    fun getBadges() = requestFlow<DatingBadgeData> {
        // If no location has been saved, both values default to 0.0. Values are stored as Float,
        // so they lose precision compared with the Double inputs.
        val longitude = deslaManager.prefs.getFloat(DeslaManager.longitudeKey, 0.0f).toDouble()
        val latitude = deslaManager.prefs.getFloat(DeslaManager.latitudeKey, 0.0f).toDouble()

        // Three matches and chats with badges [0, 2, 5] give hasCards true, cardCount 3,
        // hasMessages true and chatCount 2. A failed call only zeroes its own half of the result.
        val matchingUsersData = remote.getMatchingUsers(latitude = latitude, longitude = longitude).getOrNull()
        val hasMatchingUsersBadge = matchingUsersData?.data?.isNotEmpty() == true
        val matchingUsersCount = matchingUsersData?.data?.size ?: 0

        val chatsData = remote.getChats().getOrNull()
        val chatsCount = chatsData?.filter { it.badge > 0 }?.size ?: 0
        val hasChatsBadge = chatsData?.any { it.badge > 0 } == true

        callOnSuccess(
            DatingBadgeData(
                hasCards = hasMatchingUsersBadge,
                hasMessages = hasChatsBadge,
                cardCount = matchingUsersCount,
                chatCount = chatsCount
            )
        )
    }

    fun blockUser(userId: String, blockUser: Boolean) = requestFlow {
        remote.blockUser(userId, BlockUserReqBody(blockUser)).unwrapOrThrow()
        callOnSuccess(Unit)
    }

    fun getBlockUsers(): Flow<Result<List<DatingUser>>> = requestFlow {
        callOnSuccess(remote.getBlockUsers().unwrapOrThrow())
    }

    companion object {
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes, which is the default limit that triggers
         * compression in uploadFile.
         */
        const val MAX_FILE_SIZE_BYTES: Long = 10 * 1024 * 1024L
    }
}
