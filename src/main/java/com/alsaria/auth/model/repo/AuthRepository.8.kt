package com.alsaria.auth.model.repo

import androidx.core.content.edit
import base.BaseRepository
import com.alsaria.auth.model.data.login.UpdateMyLocationReqBody
import com.alsaria.auth.model.data.user.IUserInfo
import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.alsaria.auth.model.datasource.AuthRemoteDataSource
import com.alsaria.auth.model.datasource.CharacterRemoteDataSource
import extension.unwrapOrThrow
import feature.Feature
import kotlinx.coroutines.flow.Flow
import manager.FeatureManager
import preferences.UserPreferences
import request.Result
import response.getOrNull
import user.profile.UserInfoWithExtra

class AuthRepository(
    private val local: AuthLocalDataSource,
    private val remote: AuthRemoteDataSource,
    private val character: CharacterRemoteDataSource,
    private val featureManager: FeatureManager,
) : BaseRepository(), AuthRepositoryApi {
    private val userPreferences by lazy { UserPreferences.getInstance() }

    // Reports the device's location to the server at most once a day.
    suspend fun updateMyLocationInfo() {
        val lastUpdateTime = userPreferences.sharedPreferences.getLong(UserPreferences.KEY_LAST_LOCATION_UPDATE_TIME, 0L)
        val now = System.currentTimeMillis() / 1000

        // Both times are in seconds, so 86400 is one day. A missing key reads as 0, so the first
        // call always proceeds.
        if (now - lastUpdateTime <= 86400L) {
            return
        }
        // The timestamp is saved before any network call, so a failed lookup still waits a day
        // before retrying. commit = true writes it synchronously.
        userPreferences.sharedPreferences.edit(commit = true) {
            putLong(UserPreferences.KEY_LAST_LOCATION_UPDATE_TIME, now)
        }

        // Without a public IP nothing is reported, but the day's attempt is already used.
        val ip = remote.getMyPublicIp().getOrNull()?.ip ?: return
        // If the location lookup fails, the report is still sent with all fields null.
        val locationInfo = remote.getMyLocationInfo(ip).getOrNull()
        // The result is discarded; any failure here is ignored.
        remote.updateMyLocationInfo(
            UpdateMyLocationReqBody(
                locationInfo?.ip,
                locationInfo?.country,
                locationInfo?.city,
                locationInfo?.latitude,
                locationInfo?.longitude
            )
        ).getOrNull()
    }

    override fun updateAlsariaLibraries(forcedUpdate: Boolean): Flow<Result<Unit>> =
        requestFlow {
            updateAlsariaLibrariesInternal(forcedUpdate)
            callOnSimpleSuccess()
        }

    fun updateAlsariaLibrariesAndGetUserInfoWithExtra(forcedUpdate: Boolean): Flow<Result<UserInfoWithExtra>> =
        requestFlow {
            updateAlsariaLibrariesInternal(forcedUpdate)
            val userInfo = local.getUserDetailInfo()
            // A failed review-status request yields a null status; the user info is still emitted.
            callOnSuccess(UserInfoWithExtra(userInfo, character.getMyCharacterUpdateReviewStatus().getOrNull()?.reviewStatus))
        }

    // Refreshes the data of every enabled feature.
    suspend fun updateAlsariaLibrariesInternal(info: IUserInfo) {
        if (featureManager.isEnabled(Feature.Shop)) {
            updateShop()
        }

        if (featureManager.isEnabled(Feature.Megaphone)) {
            updateMegaphone(info)
        }

        if (featureManager.isEnabled(Feature.Meetup)) {
            updateMeetup(info)
        }

        if (featureManager.isEnabled(Feature.Hiring)) {
            updateHiring()
        }

        if (featureManager.isEnabled(Feature.Desla)) {
            updateDesla()
        }
    }

    override fun updateRealmUserInfoLoginAt(userId: String, timestamp: Long): Flow<Result<Unit>> =
        requestFlow {
            local.updateRealmUserInfoLoginAt(userId, timestamp)
            logoutAlsariaLibrariesInternal()
            callOnSimpleSuccess()
        }

    fun updateRoutineUpdateTime(): Flow<Result<Unit>> = requestFlow {
        // This throws on failure instead of ignoring it like the getOrNull calls, so the error
        // reaches requestFlow.
        remote.updateRoutineUpdateTime().unwrapOrThrow()
        callOnSuccess(Unit)
    }
}
