package com.alsaria.auth.model.repo

import android.content.Context
import app.analytics.AnalyticCenter2
import api.getOrNull
import app.AppContext
import app.enums.AppIds
import base.BaseRepository
import com.alsaria.auth.model.data.SignedMessageData
import com.alsaria.auth.model.data.desla.DatingSignupReqBody
import com.alsaria.auth.model.data.desla.MyDatingUserProfile
import com.alsaria.auth.model.data.hiring.Education
import com.alsaria.auth.model.data.hiring.HiringLoginResBody
import com.alsaria.auth.model.data.hiring.Language
import com.alsaria.auth.model.data.hiring.License
import com.alsaria.auth.model.data.hiring.WorkExperience
import com.alsaria.auth.model.data.login.GetMeResponseBody
import com.alsaria.auth.model.data.user.UserDetailInfo
import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.alsaria.auth.model.datasource.AuthRemoteDataSource
import com.alsaria.auth.model.datasource.CharacterRemoteDataSource
import extension.unwrapOrThrow
import app.feature.FeatureFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import mapper.toUserDetailInfo
import network.Response
import network.requestFlow
import org.koin.core.component.inject

class AuthRepository constructor(
    private val context: Context,
    private val local: AuthLocalDataSource,
    private val remote: AuthRemoteDataSource,
    private val character: CharacterRemoteDataSource,
    private val featureManager: FeatureFlags,
    private val app: AppContext,
) : BaseRepository(), AuthRepositoryApi {

    private val analyticCenter by inject<AnalyticCenter2>()
    private val userPreferences by inject<UserPreferences>()

    private suspend fun logoutAlsariaLibrariesInternal() {
        // Runs in sequence; if one call throws, the later ones never run.
        local.logoutDesla()
        local.logoutShop()
        local.logoutMegaphone()
        local.logoutMeetup()
        local.logoutHiring()
    }

    private suspend fun signupDeslaInternal(body: DatingSignupReqBody): MyDatingUserProfile {
        // Throws on failure before anything is stored locally.
        val myDatingUserProfile = remote.signupDesla(body).unwrapOrThrow()
        local.updateDeslaUserInfo(appUserId, myDatingUserProfile, myDatingUserProfile.token)
        return myDatingUserProfile
    }

    // Local user info is written on the main thread
    private suspend fun updateLocalUserInfo(info: UserDetailInfo) {
        withContext(Dispatchers.Main) {
            local.updateUserDetailInfo(info)
        }
    }

    private suspend fun updateAlsariaLibrariesInternal(fetchRemote: Boolean) {
        val data: UserDetailInfo?
        val token: String?
        if (fetchRemote) {
            // Throws if getMe fails, so no fallback to local data happens.
            val meBody = fetchMe()
            data = meBody.data
            token = meBody.data.token
        } else {
            val userDetailInfo = local.userDetailInfo
            data = userDetailInfo?.toUserDetailInfo()
            token = userDetailInfo?.token
        }

        // Both must be non-null. With fetchRemote the token still comes from local storage through
        // fetchMe, so a missing stored token skips the update even after a successful fetch.
        if (data != null && token != null) {
            updateAlsariaLibrariesInternal(data)
        }
    }

    override fun deleteHiringEducation(education: Education): Flow<Response<Unit>> = requestFlow {
        remote.deleteHiringEducation(education)
    }

    override fun deleteHiringLanguage(language: Language): Flow<Response<Unit>> = requestFlow {
        remote.deleteHiringLanguage(language)
    }

    override fun deleteHiringLicense(license: License): Flow<Response<Unit>> = requestFlow {
        remote.deleteHiringLicense(license)
    }

    override fun deleteHiringWorkExperience(workExperience: WorkExperience): Flow<Response<Unit>> =
        requestFlow {
            remote.deleteHiringWorkExperience(workExperience)
        }

    private suspend fun fetchMe(): GetMeResponseBody {
        val meBody = remote.getMe().unwrapOrThrow()

        // Keep the locally stored token
        meBody.data.apply {
            // Overwrites whatever token getMe returned with the stored one, so saving below never
            // replaces the stored token; with nothing stored, the saved token is null.
            token = local.userDetailInfo?.token
        }

        updateLocalUserInfo(meBody.data)

        return meBody
    }

    private suspend fun loginDeslaInternal(): MyDatingUserProfile? {
        // A failed signed-message request is not fatal: login is still attempted with an empty
        // message.
        val deslaSignedMsg =
            remote.getDeslaSignedMessage(appToken).getOrNull<SignedMessageData>()?.signed ?: ""
        val deslaAppId = AppIds.getDeslaAppId(app)
        val myDatingUserProfile =
            remote.loginDesla(deslaAppId, deslaSignedMsg).getOrNull<MyDatingUserProfile>()

        myDatingUserProfile?.let {
            local.updateDeslaUserInfo(appUserId, it, it.token)
        }

        return myDatingUserProfile
    }

    private suspend fun loginHiringInternal(): HiringLoginResBody {
        val hiringSignedMsg =
            remote.getHiringSignedMessage(appToken).getOrNull<SignedMessageData>()?.signed ?: ""
        val hiringAppId = AppIds.getHiringAppId(app)
        // Unlike Desla, a failed Hiring login throws.
        val loginResponseBody = remote.loginHiring(hiringAppId, hiringSignedMsg).unwrapOrThrow()

        val hiringToken = loginResponseBody.token
        // Uses the token just returned by login; local info is written only after both calls
        // succeed.
        val userData = remote.getHiringUserData(hiringToken).unwrapOrThrow()
        local.updateHiringUserInfo(appUserId, userData, hiringToken)

        return loginResponseBody
    }
}
