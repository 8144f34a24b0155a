package com.alsaria.auth.model.repo

import base.BaseRepository
import com.google.firebase.messaging.FirebaseMessaging
import com.alsaria.auth.model.data.desla.DatingPatchMeReqBody
import com.alsaria.auth.model.data.desla.MyDatingUserProfile
import com.alsaria.auth.model.data.login.LoginReqBody
import com.alsaria.auth.model.data.login.LoginResBody
import com.alsaria.auth.model.data.login.PatchMeReqBody
import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.alsaria.auth.model.datasource.AuthRemoteDataSource
import error.ErrorParser
import event.AuthEventName
import event.AuthFailEvent
import event.AuthSuccessEvent
import extension.unwrapOrThrow
import feature.Feature
import app.feature.FeatureFlags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.await
import app.model.LoginPlatform
import repository.RepositoryException
import repository.Result
import api.response.ApiResponse
import api.response.ApiResponseError
import api.response.ApiResponseException
import api.response.ErrorCodes
import response.getOrNull

class AuthRepository(
    internal val local: AuthLocalDataSource,
    internal val remote: AuthRemoteDataSource,
    private val featureManager: FeatureFlags,
) : BaseRepository(), AuthRepositoryApi {
    suspend fun updateDesla() {
        val token = FirebaseMessaging.getInstance().token.await()
        val body = DatingPatchMeReqBody(
            DatingPatchMeReqBody.Updater(token = token),
        )
        // Without a Desla login, the profile is loaded before the messaging token is sent. With
        // one, the token is sent first and the profile is then refetched.
        if (!isDeslaLogin()) {
            loadDeslaProfile()
            remote.patchDeslaMe(body)
        } else {
            remote.patchDeslaMe(body)
            // If the profile fetch fails, the method returns quietly and the stored Desla info
            // stays as it was.
            val userProfile = remote.getDeslaMe().getOrNull() ?: return
            // This token comes from the Desla profile and shadows the messaging token above, so
            // the profile's own token is what gets stored locally.
            val token = userProfile.token
            local.updateDeslaUserInfo(appUserId, userProfile, token)
        }
    }

    suspend fun updateHiring() {
        if (!isHiringLogin()) {
            loadHiringLogin()
        } else {
            // unwrapOrThrow makes a failed fetch throw out of updateHiring instead of returning.
            val userData = remote.getHiringUserData().unwrapOrThrow()
            local.updateHiringUserInfo(
                userId = appUserId,
                hiringUserProfile = userData,
            )
        }
    }

    override fun login(loginReqBody: LoginReqBody): Flow<Result<LoginResBody>> = requestFlow {
        when (val loginData = remote.login(loginReqBody)) {
            is ApiResponse.Success -> {
                val loginResBody = loginData.data.value
                val info = loginData.data.value.data
                updateLocalUserInfo(info = info)

                logoutAlsariaLibrariesInternal()
                updateAlsariaLibrariesInternal(info)

                // Company info is stored only when Desla is enabled, and companyId may be null.
                if (featureManager.isEnabled(Feature.Desla)) {
                    local.updateDeslaCompanyInfo(
                        userId = appUserId,
                        companyId = loginResBody.company?.companyId
                    )
                }

                // An unrecognised platform string tracks no success event.
                LoginPlatform.from(loginReqBody.platform)?.let {
                    analyticCenter.trackEvent(
                        event = AuthSuccessEvent(
                            name = AuthEventName.loginSuccess,
                            props = mapOf("platform" to it.string)
                        )
                    )
                }

                analyticCenter.setUserId(userId = info.userId)
                // update firebase msg token to backend
                val firebaseToken = FirebaseMessaging.getInstance().token.await()
                val body = PatchMeReqBody(
                    updater = PatchMeReqBody.Updater(
                        token = firebaseToken,
                    )
                )
                // A failed token upload is discarded, so login still reports success.
                remote.patchMyUserInfo(body).getOrNull()

                callOnSuccess(loginData)
            }

            is ApiResponseError -> {
                val errorCode = ErrorCodes.toStatusCode(loginData.errorCode)
                // Only server-side failures (status 500 and above) are sent to analytics. Client
                // errors skip tracking.
                if (errorCode >= 500) {
                    LoginPlatform.from(loginReqBody.platform)?.let {
                        analyticCenter.trackEvent(
                            event = AuthFailEvent(
                                name = AuthEventName.loginFail,
                                props = mapOf(
                                    "platform" to it.string,
                                    "message" to loginData.toString(),
                                )
                            )
                        )
                    }
                }
                // The message is null when the response has no error body.
                val errorMessage = loginData.errorBody
                    ?.let { ErrorParser.toAlsariaError(it) }
                    ?.toString()
                callOnError(
                    errorCode = errorCode,
                    message = errorMessage
                )
            }

            is ApiResponseException -> callOnException(exception = loginData)
        }
    }

    override fun loginDesla(): Flow<Result<MyDatingUserProfile>> = requestFlow {
        val userProfile = loadDeslaProfile()
        if (userProfile != null) {
            callOnSuccess(userProfile)
        } else {
            // A null profile becomes an exception rather than an empty success.
            throw RepositoryException("Desla login Failed", 5)
        }
    }
}
