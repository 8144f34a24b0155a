package com.alsaria.auth.model.repo

import api.response.ApiResponse
import api.response.ApiResponseError
import api.response.ApiResponseException
import api.response.ErrorCodes
import api.response.getOrNull
import app.extension.unwrapOrThrow
import app.feature.Feature
import app.feature.FeatureFlags
import app.model.LoginPlatform
import com.google.firebase.messaging.FirebaseMessaging
import com.alsaria.auth.model.data.desla.DatingSignupReqBody
import com.alsaria.auth.model.data.desla.MyDatingUserProfile
import com.alsaria.auth.model.data.login.PatchMeReqBody
import com.alsaria.auth.model.data.login.ReconnectFacebookReqBody
import com.alsaria.auth.model.data.login.SignUpReqBody
import com.alsaria.auth.model.data.login.SignUpResBody
import com.alsaria.auth.model.data.user.UpdateEulaInfoReqBody
import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.alsaria.auth.model.datasource.AuthRemoteDataSource
import error.toPenpeerError
import event.AuthEventName
import event.AuthEventWithMessage
import event.AuthEventWithPlatform
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.await
import paging.BaseRepository
import repository.Result
import repository.requestFlow

class AuthRepository @Inject constructor(
    internal val local: AuthLocalDataSource,
    internal val remote: AuthRemoteDataSource,
    private val featureManager: FeatureFlags
) : BaseRepository(),
    AuthRepositoryApi {

    fun reconnectFacebook(token: String): Flow<Result<Unit>> {
        return requestFlow {
            // unwrapOrThrow throws on a failed response, so callOnSuccess is reached only when the
            // call succeeds.
            remote.reconnectFacebook(ReconnectFacebookReqBody(token)).unwrapOrThrow()
            callOnSuccess(Unit)
        }
    }

    override fun signUp(signUpReqBody: SignUpReqBody): Flow<Result<SignUpResBody>> {
        return requestFlow {
            when (val response = remote.signUp(signUpReqBody)) {
                is ApiResponse.Success -> {
                    val userInfo = response.data.value.data
                    // local user info
                    updateLocalUserInfo(userInfo)

                    // logout
                    logoutAlsariaLibrariesInternal()

                    // update libraries with the new user
                    updateAlsariaLibrariesInternal(userInfo)

                    // if desla is enabled, store the company info for desla
                    if (featureManager.isEnabled(Feature.Desla)) {
                        // Runs after updateLocalUserInfo above. companyServiceProviderId is null
                        // when the response has no company.
                        local.updateDeslaCompanyInfo(
                            appUserId = getAppUserId(),
                            companyServiceProviderId = response.data.value.company?.companyId
                        )
                    }

                    // A platform string that LoginPlatform does not recognise skips the success
                    // event but not the sign-up.
                    LoginPlatform.from(signUpReqBody.platform)
                        ?.let { platform ->
                            analyticCenter.track(AuthEventWithPlatform(AuthEventName.signupSuccess, mapOf("platform" to platform.string)))
                        }

                    // app user is created in backend, so record the user id for analytics
                    analyticCenter.setUserId(userInfo.userId)

                    // update fcm token
                    val token = FirebaseMessaging.getInstance().getToken().await()
                    // A failed patch is discarded by getOrNull, so sign-up still reports success
                    // without a stored FCM token. A failure of the awaited token fetch itself is
                    // not caught here.
                    remote.patchMyUserInfo(PatchMeReqBody(PatchMeReqBody.Updater(fcmToken = token))).getOrNull()

                    callOnSuccess(response.data.value)
                }
                is ApiResponseError -> {
                    // Only server-side failures (status 500 and above) are tracked as sign-up
                    // failures; a 4xx reply emits the error without an analytics event.
                    if (ErrorCodes.statusOf(response.errorCode) >= 500) {
                        LoginPlatform.from(signUpReqBody.platform)
                            ?.let { platform ->
                                analyticCenter.track(
                                    AuthEventWithMessage(
                                        AuthEventName.signupFail,
                                        mapOf("platform" to platform.string, "message" to response.toString())
                                    )
                                )
                            }
                    }
                    // The message is null when the error response has no body.
                    callOnError(
                        ErrorCodes.statusOf(response.errorCode),
                        response.errorBody?.toPenpeerError()?.toString()
                    )
                }
                is ApiResponseException -> callOnException(response.exception)
            }
        }
    }

    override fun signupDesla(body: DatingSignupReqBody): Flow<Result<MyDatingUserProfile>> {
        return requestFlow {
            val result = signupDeslaInternal(body)
            callOnSuccess(result)
        }
    }

    fun updateEulaInfo(reqBody: UpdateEulaInfoReqBody): Flow<Result<Unit>> {
        return requestFlow {
            remote.updateEulaInfo(reqBody).unwrapOrThrow()
            callOnSuccess(Unit)
        }
    }
}
