/*
 * Manages sign-in and profile data for the main app account and five linked services (Desla, Shop,
 * Megaphone, Meetup, Hiring), using the remote data source and storing results in local storage. A
 * main login or sign-up first saves the user record locally and clears every linked session. It
 * then refreshes each enabled service in a fixed order; a service that is not logged in gets a
 * signed message using the app token and trades it for a service token. Public operations run
 * inside requestFlow and report through callOnSuccess, callOnError or callOnException, while the
 * plain suspend update functions throw on failure. The local store holds the user record and all
 * tokens, and deslaLoginStatus passes the last Desla login status from the internal login to
 * loginDesla.
 */
package com.alsaria.auth.model.repo

import android.content.Context
import androidx.core.content.edit
import api.response.ApiResponse
import api.response.ApiResponseError
import api.response.ApiResponseException
import api.response.ErrorCodes
import api.response.getOrNull
import app.analytics.AnalyticCenter2
import app.enums.deslaAppId
import app.enums.hiringAppId
import app.enums.meetupAppId
import app.enums.mpAppId
import app.enums.shopAppId
import app.extension.unwrapOrThrow
import app.feature.FeatureFlags
import app.model.LoginPlatform
import app.model.mapper.toUserDetailInfo
import department.DepartmentEntries
import nstation.NstationDepartment as FacilityEntries
import com.alsaria.auth.model.data.SignedMessageData
import com.alsaria.auth.model.data.desla.DatingPatchMeReqBody
import com.alsaria.auth.model.data.desla.DatingSignupReqBody
import com.alsaria.auth.model.data.desla.MyDatingUserProfile
import com.alsaria.auth.model.data.desla.verify.VerifyEmailReqBody
import com.alsaria.auth.model.data.desla.verify.VerifyEmailResBody
import com.alsaria.auth.model.data.desla.verify.VerifyMyCodeReqBody
import com.alsaria.auth.model.data.hiring.Education
import com.alsaria.auth.model.data.hiring.HiringLoginResBody
import com.alsaria.auth.model.data.hiring.HiringUserData
import com.alsaria.auth.model.data.hiring.Language
import com.alsaria.auth.model.data.hiring.License
import com.alsaria.auth.model.data.hiring.WorkExperience
import com.alsaria.auth.model.data.login.GetMeResponseBody
import com.alsaria.auth.model.data.login.LoginReqBody
import com.alsaria.auth.model.data.login.LoginResBody
import com.alsaria.auth.model.data.login.PatchMeReqBody
import com.alsaria.auth.model.data.login.ReconnectFacebookReqBody
import com.alsaria.auth.model.data.login.SignUpReqBody
import com.alsaria.auth.model.data.login.SignUpResBody
import com.alsaria.auth.model.data.login.UpdateMyLocationReqBody
import com.alsaria.auth.model.data.meetup.MeetupLoginResBody
import com.alsaria.auth.model.data.meetup.MeetupUserInfo
import com.alsaria.auth.model.data.megaphone.MegaphoneUser
import com.alsaria.auth.model.data.megaphone.MpLoginResBody
import com.alsaria.auth.model.data.megaphone.MpPatchMeReqBody
import com.alsaria.auth.model.data.realm.RealmUserDetailInfo
import com.alsaria.auth.model.data.realm.desla.RealmDatingCompanyInfo
import com.alsaria.auth.model.data.realm.desla.RealmDatingUserInfo
import com.alsaria.auth.model.data.realm.hiring.RealmHiringUserInfo
import com.alsaria.auth.model.data.realm.meetup.RealmMeetupUserInfo
import com.alsaria.auth.model.data.realm.megaphone.RealmMegaphoneUserInfo
import com.alsaria.auth.model.data.realm.shop.RealmWalletUserInfo
import com.alsaria.auth.model.data.shop.WalletUserInfo
import com.alsaria.auth.model.data.user.EulaInfo
import com.alsaria.auth.model.data.user.IUserInfo
import com.alsaria.auth.model.data.user.UpdateEulaInfoReqBody
import com.alsaria.auth.model.data.user.UserDetailInfo
import com.alsaria.auth.model.data.user.UserInfo
import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.alsaria.auth.model.datasource.AuthRemoteDataSource
import com.alsaria.auth.model.datasource.CharacterRemoteDataSource
import com.alsaria.social.mvvm.model.data.user.SuperLikeScore
import com.google.firebase.messaging.FirebaseMessaging
import config.AppContext
import config.Feature
import mapper.ErrorMapper as ErrorParser
import event.AuthEventName
import event.AuthFailEvent
import event.AuthSuccessEvent
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import paging.BaseRepository
import repository.RepositoryException
import repository.Result
import user.profile.UserInfoWithExtra
import userinfo.UserPreferences

/**
 * Context is used only to turn department and specialty entries into localized strings.
 * featureManager decides which linked services are refreshed, and app selects the per-app IDs and
 * the Megaphone category and facility rules.
 */
class AuthRepository constructor(
    private val context: Context,
    internal val local: AuthLocalDataSource,
    internal val remote: AuthRemoteDataSource,
    private val character: CharacterRemoteDataSource,
    private val featureManager: FeatureFlags,
    private val app: AppContext,
) : BaseRepository(), AuthRepositoryApi {

    /**
     * Both collaborators are resolved lazily through Koin on first access rather than passed in
     * through the constructor; analyticCenter is internal, so other code in the module can reach
     * it.
     */
    internal val analyticCenter by inject<AnalyticCenter2>()
    private val userPreferences by inject<UserPreferences>()

    /**
     * Clears the local session of each of the five linked services but leaves the main user record
     * alone; login, sign-up and account switching call it before linked services are refreshed.
     */
    private suspend fun logoutAlsariaLibrariesInternal() {
        local.logoutDesla()
        local.logoutShop()
        local.logoutMegaphone()
        local.logoutMeetup()
        local.logoutHiring()
    }

    /**
     * Any failure from the remote calls or unwrapOrThrow propagates to the caller; the profile is
     * stored locally only after the sign-up succeeds.
     */
    private suspend fun signupDeslaInternal(body: DatingSignupReqBody): MyDatingUserProfile {
        // This writes the signed message into the caller's body object. If fetching the signed
        // message fails, an empty string is sent instead of aborting.
        body.signedMessage = remote.getDeslaSignedMessage(appToken).getOrNull<SignedMessageData>()?.signed ?: ""
        val myDatingUserProfile = remote.signupDesla(body).unwrapOrThrow()
        local.updateDeslaUserInfo(appUserId, myDatingUserProfile, myDatingUserProfile.token)
        return myDatingUserProfile
    }

    // Local user info is written on the main thread, then the trackers get the user's properties
    private suspend fun updateLocalUserInfo(info: UserDetailInfo) {
        // UpdateLocalUserInfoFlow receives this repository and the info and is invoked at once, so
        // callers suspend until the write on the main dispatcher finishes.
        withContext(Dispatchers.Main) {
            UpdateLocalUserInfoFlow(this@AuthRepository, info)()
        }
    }

    /**
     * When fetchRemote is true, fetchMe refreshes and saves the main record first; otherwise the
     * cached record is used. Either way the services are refreshed only when both the user info
     * and a token exist.
     */
    private suspend fun updateAlsariaLibrariesInternal(fetchRemote: Boolean) {
        val data: UserDetailInfo?
        val token: String?
        if (fetchRemote) {
            // fetchMe replaces the server token with the stored one, so if nothing is stored
            // locally the token is null here and the service refresh is skipped.
            val meBody = fetchMe()
            data = meBody.data
            token = meBody.data.token
        } else {
            val userDetailInfo = local.getUserDetailInfo()
            data = userDetailInfo?.toUserDetailInfo()
            token = userDetailInfo?.token
        }

        if (data != null && token != null) {
            updateAlsariaLibrariesInternal(data)
        }
    }

    /**
     * When the item has no id, no request is sent. The delete response is not passed to
     * callOnSuccess here.
     */
    override fun deleteHiringEducation(education: Education): Flow<Result<Unit>> = requestFlow {
        education.id?.let { remote.deleteHiringEducation(it) }
    }

    override fun deleteHiringLanguage(language: Language): Flow<Result<Unit>> = requestFlow {
        language.id?.let { remote.deleteHiringLanguage(it) }
    }

    override fun deleteHiringLicense(license: License): Flow<Result<Unit>> = requestFlow {
        license.id?.let { remote.deleteHiringLicense(it) }
    }

    override fun deleteHiringWorkExperience(workExperience: WorkExperience): Flow<Result<Unit>> =
        requestFlow {
            workExperience.id?.let { remote.deleteHiringWorkExperience(it) }
        }

    /**
     * Throws if the /me request fails, and in that case nothing is written locally.
     */
    private suspend fun fetchMe(): GetMeResponseBody {
        val meBody = remote.getMe().unwrapOrThrow()

        // Keep the locally stored token
        meBody.data.apply {
            // For example, if the server sends token "abc" and the stored record holds "xyz",
            // "xyz" is saved and returned. With no stored record the token becomes null.
            token = local.getUserDetailInfo()?.token
        }

        // The merged record is saved before returning, so getUserDetailInfo reflects the new data
        // as soon as fetchMe returns.
        updateLocalUserInfo(meBody.data)

        return meBody
    }

    /** The HTTP status of the last failed Desla login, read by [loginDesla]. */
    private var deslaLoginStatus: Int? = null

    /**
     * Returns null instead of throwing on any login failure; only a non-null profile is written
     * locally.
     */
    private suspend fun loginDeslaInternal(): MyDatingUserProfile? {
        val deslaSignedMsg =
            remote.getDeslaSignedMessage(appToken).getOrNull<SignedMessageData>()?.signed ?: ""
        val deslaAppId = app.deslaAppId
        val response = remote.loginDesla(deslaAppId, deslaSignedMsg)
        // The status is set on every call. It is a code only for an error response and null for a
        // success or an exception, so it holds only the outcome of the latest attempt.
        deslaLoginStatus = (response as? ApiResponseError)?.response?.code()
        val myDatingUserProfile = response.getOrNull<MyDatingUserProfile>()

        myDatingUserProfile?.let {
            local.updateDeslaUserInfo(appUserId, it, it.token)
        }

        return myDatingUserProfile
    }

    /**
     * Unlike the Desla login, a failed login or user-data fetch throws. The new hiring token is
     * used for the user-data request before it is stored.
     */
    private suspend fun loginHiringInternal(): HiringLoginResBody {
        val hiringSignedMsg =
            remote.getHiringSignedMessage(appToken).getOrNull<SignedMessageData>()?.signed ?: ""
        val hiringAppId = app.hiringAppId
        val loginResponseBody = remote.loginHiring(hiringAppId, hiringSignedMsg).unwrapOrThrow()

        val hiringToken = loginResponseBody.token
        val userData = remote.getHiringUserData(hiringToken).unwrapOrThrow()
        local.updateHiringUserInfo(appUserId, userData, hiringToken)

        return loginResponseBody
    }

    /**
     * Returns an empty string rather than null when no user is stored; the signed-message requests
     * in the loginXInternal methods use this value.
     */
    override fun getAppToken(): String = local.getUserDetailInfo()?.token ?: ""

    /**
     * Throws a plain Exception when no user record is stored, so every flow that stores service
     * data under getAppUserId fails in that state.
     */
    override fun getAppUserId(): String = local.getUserDetailInfo()?.userId?: throw Exception()

    override fun getAllLoginAccounts(): Flow<Result<List<RealmUserDetailInfo>>> = requestFlow {
        callOnSuccess(local.getAllLoginAccounts())
    }

    /**
     * The fresh profile and its token replace the stored Desla info before it is passed to
     * callOnSuccess.
     */
    override fun getDeslaUserInfo(): Flow<Result<MyDatingUserProfile>> = requestFlow {
        val result = remote.getDeslaMe()
        val info = result.unwrapOrThrow()
        local.updateDeslaUserInfo(getAppUserId(), info, info.token)
        callOnSuccess(info)
    }

    fun getEulaInfo(): Flow<Result<EulaInfo>> = requestFlow {
        val result = remote.getEulaInfo()
        callOnSuccess(result.unwrapOrThrow())
    }

    /**
     * Uses the two-argument update, so the stored Meetup token is not replaced.
     */
    override fun getMeetupUserInfo(): Flow<Result<MeetupUserInfo>> = requestFlow {
        val result = remote.getMeetupMe()
        val info = result.unwrapOrThrow()
        local.updateMeetupUserInfo(getAppUserId(), info)
        callOnSuccess(info)
    }

    override fun getHiringUserData(): Flow<Result<HiringUserData>> = requestFlow {
        val result = remote.getHiringUserData()
        callOnSuccess(result.unwrapOrThrow())
    }

    override fun getLocalDeslaCompanyInfo(): RealmDatingCompanyInfo? = local.getLocalDeslaCompanyInfo()

    override fun getLocalDeslaUserInfo(): RealmDatingUserInfo? = local.getLocalDeslaUserInfo()

    override fun getLocalHiringUserInfo(): RealmHiringUserInfo? = local.getLocalHiringUserInfo()

    override fun getLocalMeetupUserInfo(): RealmMeetupUserInfo? = local.getLocalMeetupUserInfo()

    override fun getLocalMegaphoneUserInfo(): RealmMegaphoneUserInfo? = local.getLocalMegaphoneUserInfo()

    override fun getLocalWalletUserProfile(): RealmWalletUserInfo? = local.getLocalWalletUserProfile()

    override fun getMpUserInfo(userId: String): Flow<Result<MegaphoneUser>> = requestFlow {
        val result = remote.getMpUserInfo(userId)
        callOnSuccess(result.unwrapOrThrow())
    }

    fun getMySuperLikeScore(): Flow<Result<List<SuperLikeScore>>> = requestFlow {
        val result = remote.getMySuperLikeScore()
        callOnSuccess(result.unwrapOrThrow())
    }


    /**
     * Return the user info from the server.
     */
    override fun getMyUserInfo(): Flow<Result<GetMeResponseBody>> = requestFlow {
        // Unlike getUserInfo, this saves the result locally through fetchMe before passing it to
        // callOnSuccess.
        val userInfo = fetchMe()
        callOnSuccess(userInfo)
    }

    /**
     * Return the user detail info.
     */
    override fun getUserDetailInfo(): UserDetailInfo? = local.getUserDetailInfo()?.toUserDetailInfo()

    /**
     * Return the user info specified by its [userId] from the server.
     */
    override fun getUserInfo(userId: String): Flow<Result<UserInfo>> = requestFlow {
        val userInfo = remote.getUserInfo(userId).unwrapOrThrow()
        callOnSuccess(userInfo)
    }

    /**
     * Return the user profile of the wallet from the server.
     */
    override fun getWalletUserProfile(): Flow<Result<WalletUserInfo>> = requestFlow {
        // The wallet profile is stored under the main user ID without a token argument, so only
        // the profile fields are refreshed.
        val userInfo = remote.getShopMe().unwrapOrThrow()
        local.updateWalletUserInfo(getAppUserId(), userInfo)
        callOnSuccess(userInfo)
    }

    override fun isDeslaLogin(): Boolean = local.isDeslaLogin()

    override fun isHiringLogin(): Boolean = local.isHiringLogin()

    override fun isMeetupLogin(): Boolean = local.isMeetupLogin()

    override fun isMegaphoneLogin(): Boolean = local.isMegaphoneLogin()

    override fun isShopLogin(): Boolean = local.isShopLogin()

    /**
     * Login to the meetup.
     */
    internal suspend fun loginMeetupInternal(): MeetupLoginResBody {
        // A failed signed-message request does not stop the flow; the login is tried with an empty
        // message and fails there if the server rejects it.
        val signedMessageData = remote
            .getMeetupSignedMessage(getAppToken())
            .getOrNull()
        val signedMessage = signedMessageData?.signed.orEmpty()
        // Login with the signed message to the Meetup service.
        val loginResponse = remote
            .loginMeetup(app.meetupAppId, signedMessage)
            .unwrapOrThrow()
        // Fetch the user information from the Meetup service.
        val token = loginResponse.token
        // The new token from the login response is passed explicitly, because the stored Meetup
        // token is not written until the next line.
        val userInfo = remote.getMeetupMe(token).unwrapOrThrow()
        local.updateMeetupUserInfo(getAppUserId(), userInfo, token)
        return loginResponse
    }

    /**
     * Login to the megaphone.
     */
    internal suspend fun loginMegaphoneInternal(): MpLoginResBody {
        // Get the signed message from the server.
        val signedMessageData = remote
            .getMpSignedMessage(getAppToken())
            .getOrNull()
        // Same fallback as Meetup: an empty signed message is sent rather than aborting.
        val signedMessage = signedMessageData?.signed.orEmpty()
        // Login with the signed message to the megaphone service.
        val loginResponse = remote
            .loginMp(app.mpAppId, signedMessage)
            .unwrapOrThrow()
        // Fetch the user information from the megaphone service.
        val token = loginResponse.token
        val userInfo = remote.getMpMe(token).unwrapOrThrow()
        // Megaphone info is stored under the service's externalUserId, not under the main user ID
        // as the other services are.
        local.updateMegaphoneUserInfo(
            userInfo.externalUserId,
            userInfo,
            token,
        )

        return loginResponse
    }

    /**
     * Login to the shop.
     */
    internal suspend fun loginShopInternal(): WalletUserInfo {
        // The shop needs no separate /me call: the login response is itself the wallet profile and
        // carries the token that is stored.
        val signedMessageResponse = remote
            .getShopSignedMessage(getAppToken())
            .getOrNull()
        val signedMessage = signedMessageResponse?.signed.orEmpty()
        // Login with the signed message to the shop.
        val response = remote
            .loginShop(app.shopAppId, signedMessage)
            .unwrapOrThrow()
        local.updateWalletUserInfo(getAppUserId(), response, response.token)
        return response
    }

    /**
     * Sends the device push token to Desla. If Desla is not logged in it logs in first, and if the
     * refreshed profile cannot be read the method returns quietly without changing local data.
     */
    suspend fun updateDesla() {
        val token = FirebaseMessaging.getInstance().token.await()
        val body = DatingPatchMeReqBody(
            DatingPatchMeReqBody.Updater(pushToken = token),
        )
        if (!isDeslaLogin()) {
            // A failed login returns null, but the patch is still attempted and its result is
            // ignored.
            loginDeslaInternal()
            remote.patchDeslaMe(body)
        } else {
            remote.patchDeslaMe(body)
            val userProfile = remote.getDeslaMe().getOrNull() ?: return
            // This local token shadows the push token above; it is the Desla session token from
            // the refreshed profile.
            val token = userProfile.token
            local.updateDeslaUserInfo(appUserId, userProfile, token)
        }
    }

    /**
     * A first-time call logs in and stores user data with a token. Later calls only refetch the
     * data, keeping the stored token, and throw on failure.
     */
    suspend fun updateHiring() {
        if (!isHiringLogin()) {
            loginHiringInternal()
        } else {
            val userData = remote.getHiringUserData().unwrapOrThrow()
            local.updateHiringUserInfo(
                appUserId,
                userData,
            )
        }
    }

    /**
     * On success the steps run in order: save the main user, clear old service sessions, refresh
     * enabled services, store the Desla company, track analytics, then upload the push token. A
     * throw in any service refresh ends the flow before callOnSuccess.
     */
    override fun login(loginReqBody: LoginReqBody): Flow<Result<LoginResBody>> = requestFlow {
        when (val loginData = remote.login(loginReqBody)) {
            is ApiResponse.Success -> {
                val loginResBody = loginData.data
                val info = loginData.data.data
                // This must come before the service refresh, which reads the app token and user ID
                // from local storage.
                updateLocalUserInfo(info = info)

                logoutAlsariaLibrariesInternal()
                updateAlsariaLibrariesInternal(info)

                // Stored only when Desla is enabled; a null company from the response is passed
                // through as null.
                if (featureManager.isEnabled(Feature.Desla)) {
                    local.updateDeslaCompanyInfo(
                        appUserId,
                        loginResBody.company?.companyId
                    )
                }

                // Success is tracked only when the request platform maps to a LoginPlatform;
                // unknown platforms are skipped silently.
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
                        pushToken = firebaseToken,
                    )
                )
                // Failure to upload the push token is ignored, so the login still succeeds.
                remote.patchMyUserInfo(body).getOrNull()

                callOnSuccess(loginResBody)
            }

            is ApiResponseError -> {
                // The mapped status code decides analytics: for example 500 or above is tracked as
                // a login failure, while 401 goes only to callOnError.
                val errorCode = ErrorCodes.toStatusCode(loginData.errorCode)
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
                // The message is null when there is no error body; otherwise the parsed error is
                // turned into text.
                val errorMessage = loginData.errorBody
                    ?.let { ErrorParser.toAlsariaError(it) }
                    ?.toString()
                callOnError(
                    errorCode = errorCode,
                    message = errorMessage
                )
            }

            is ApiResponseException -> callOnException(exception = loginData.exception)
        }
    }

    /**
     * Reads deslaLoginStatus right after loginDeslaInternal has set it in the same coroutine.
     */
    override fun loginDesla(): Flow<Result<MyDatingUserProfile>> = requestFlow {
        val userProfile = loginDeslaInternal()
        if (userProfile != null) {
            callOnSuccess(userProfile)
        } else {
            // A null profile becomes an exception rather than an empty success, with the
            // server's status when it answered one (404: not signed up to dating yet).
            throw RepositoryException("Desla login Failed", deslaLoginStatus ?: 5)
        }
    }

    override fun loginHiring(): Flow<Result<HiringLoginResBody>> = requestFlow {
        callOnSuccess(loginHiringInternal())
    }

    override fun loginMeetup(): Flow<Result<MeetupLoginResBody>> = requestFlow {
        callOnSuccess(loginMeetupInternal())
    }

    override fun loginShop(): Flow<Result<WalletUserInfo>> = requestFlow {
        callOnSuccess(loginShopInternal())
    }

    /**
     * Delegates the whole logout to local storage, with no server call.
     */
    override fun logout(): Flow<Result<Unit>> = requestFlow {
        local.logout()
        callOnSimpleSuccess()
    }

    /**
     * The specialties are worked out before the login check. Null specialty strings become empty
     * strings, entries unknown to DepartmentEntries are dropped, and only the first three
     * localized names are kept.
     */
    suspend fun updateMeetup(info: IUserInfo) {
        val specialties =
            info.specialties?.mapNotNull { s ->
                DepartmentEntries.from(s.specialty ?: "")
            }?.map {
                context.getString(it.valueResId)
            }?.take(3)
        // On first login the specialties are not patched; the method only logs in and stores the
        // user.
        if (!isMeetupLogin) {
            loginMeetupInternal()
            return
        }
        // An empty or null list skips the patch, so stored specialties are never cleared from
        // here. The patch result is ignored, but the refetch below throws on failure.
        if (!specialties.isNullOrEmpty()) {
            remote.patchMeetupMeSpecialties(specialties)
        }
        val meetupInfo = remote.getMeetupMe().unwrapOrThrow()
        local.updateMeetupUserInfo(appUserId, meetupInfo)
    }

    suspend fun updateMegaphone(info: IUserInfo) {
        // Category and facility type depend on the app variant; for Phar both are always null.
        val category = when (app) {
            AppContext.Apen -> DepartmentEntries.getCategoryName(context, info.department)
            AppContext.Nstation -> FacilityEntries.getCategoryName(context, info.department)
            AppContext.Phar -> null
        }
        val healthcareType = when (app) {
            // For Alsaria, a non-empty clinic list wins over a set facility.
            AppContext.Apen -> when {
                !info.clinics.isNullOrEmpty() -> "clinic"
                info.facility != null -> "hospital"
                else -> null
            }

            AppContext.Nstation -> when {
                info.facility == null -> null

                // Comparison is case-insensitive: a facility of "lmd" or "LMD" gives "clinic", any
                // other non-null value gives "hospital".
                info.facility?.lowercase(Locale.ROOT) != "LMD".lowercase(Locale.ROOT) -> "hospital"

                else -> "clinic"
            }

            AppContext.Phar -> null
        }

        val token = FirebaseMessaging.getInstance().token.await()
        // tester is sent as the string "true" only when the stored user is an admin, and "false"
        // otherwise, including when no user is stored.
        val body = MpPatchMeReqBody(
            name = info.userName,
            gender = info.gender?.value,
            picture = info.picture,
            department = info.department,
            departmentCategory = category,
            facility = healthcareType,
            position = info.position,
            role = info.character,
            pushToken = token,
            tester = (local.getUserDetailInfo()?.isAdmin == true).toString(),
        )

        // After a first login the profile is patched but not refetched. On later calls it is
        // patched and then refetched, and a failed refetch throws.
        if (!isMegaphoneLogin) {
            loginMegaphoneInternal()

            remote.patchMpMe(body)
            return
        }
        remote.patchMpMe(body)
        val mpInfo = remote.getMpMe().unwrapOrThrow()
        local.updateMegaphoneUserInfo(mpInfo.externalUserId, mpInfo)
    }

    /**
     * After a first login the login response is already stored, so no refetch follows.
     */
    suspend fun updateShop() {
        if (!isShopLogin()) {
            loginShopInternal()
            return
        }
        val walletUserInfo = remote.getShopMe().unwrapOrThrow()
        local.updateWalletUserInfo(getAppUserId(), walletUserInfo)
    }

    /**
     * The patch result is ignored; success depends only on whether the follow-up GET returns a
     * profile.
     */
    override fun patchDeslaMe(body: DatingPatchMeReqBody): Flow<Result<Unit>> {
        return requestFlow {
            remote.patchDeslaMe(body).getOrNull()

            val newInfo = remote.getDeslaMe().getOrNull()
            // A failed GET becomes an exception result instead of a throw, and local Desla info is
            // left unchanged.
            if (newInfo == null) {
                callOnException(RepositoryException("Desla GET /me return null", 5))
                return@requestFlow
            }

            local.updateDeslaUserInfo(
                getAppUserId(),
                newInfo,
                newInfo.token
            )


            callOnSimpleSuccess()
        }
    }

    override fun patchHiringEducation(education: Education): Flow<Result<Unit>> {
        return requestFlow {
            // The work is handed to a separate object built with this repository and invoked with
            // the requestFlow receiver, so that object reports the result itself; the other
            // patchHiring and postHiring variants below follow the same pattern, except
            // patchHiringUserData.
            PatchHiringEducationCoroutine(this@AuthRepository, education)(this)
        }
    }

    override fun patchHiringLanguage(language: Language): Flow<Result<Unit>> {
        return requestFlow {
            PatchHiringLanguageCoroutine(this@AuthRepository, language)(this)
        }
    }

    override fun patchHiringLicense(license: License): Flow<Result<Unit>> {
        return requestFlow {
            PatchHiringLicenseCoroutine(this@AuthRepository, license)(this)
        }
    }

    /**
     * Patches the server only; local hiring data is not refreshed here.
     */
    override fun patchHiringUserData(hiringUserData: HiringUserData): Flow<Result<Unit>> {
        return requestFlow {
            remote.patchHiringUserData(hiringUserData).unwrapOrThrow()
            callOnSuccess(Unit)
        }
    }

    override fun patchHiringWorkExperience(workExperience: WorkExperience): Flow<Result<Unit>> {
        return requestFlow {
            PatchWorkExperienceFlow(this@AuthRepository, workExperience)(this)
        }
    }

    override fun patchMeetupMeSpecialties(specialities: List<String>): Flow<Result<MeetupUserInfo>> {
        return requestFlow {
            remote.patchMeetupMeSpecialties(specialities).unwrapOrThrow()
            val me = remote.getMeetupMe().unwrapOrThrow()
            local.updateMeetupUserInfo(getAppUserId(), me)
            callOnSuccess(me)
        }
    }

    /**
     * With updateAlsariaLibs true, a successful patch is followed by a fresh /me fetch and a
     * refresh of every enabled service. A failure there fails the whole flow even though the patch
     * already took effect.
     */
    override fun patchMyUserInfo(
        patchMeRequestBody: PatchMeReqBody,
        updateAlsariaLibs: Boolean,
    ): Flow<Result<Unit>> {
        return requestFlow {
            remote.patchMyUserInfo(patchMeRequestBody).unwrapOrThrow()
            if (updateAlsariaLibs) {
                updateAlsariaLibrariesInternal(true)
            }
            callOnSuccess(Unit)
        }
    }

    override fun postHiringEducation(education: Education): Flow<Result<Unit>> {
        return requestFlow {
            PostEducationFlow(this@AuthRepository, education)(this)
        }
    }

    override fun postHiringLanguage(language: Language): Flow<Result<Unit>> {
        return requestFlow {
            PostLanguageFlow(this@AuthRepository, language)(this)
        }
    }

    override fun postHiringLicense(license: License): Flow<Result<Unit>> {
        return requestFlow {
            PostLicenseFlow(this@AuthRepository, license)(this)
        }
    }

    override fun postHiringWorkExperience(workExperience: WorkExperience): Flow<Result<Unit>> {
        return requestFlow {
            PostWorkExperienceFlow(this@AuthRepository, workExperience)(this)
        }
    }

    fun reconnectFacebook(token: String): Flow<Result<Unit>> {
        return requestFlow {
            remote.reconnectFacebook(ReconnectFacebookReqBody(token)).unwrapOrThrow()
            callOnSuccess(Unit)
        }
    }

    override fun signUp(signUpReqBody: SignUpReqBody): Flow<Result<SignUpResBody>> {
        return requestFlow {
            // Follows the same order as login: save the user, clear service sessions, refresh
            // services, then store the Desla company, track analytics and upload the push token.
            when (val response = remote.signUp(signUpReqBody)) {
                is ApiResponse.Success -> {
                    val userInfo = response.data.data
                    // local user info
                    updateLocalUserInfo(userInfo)

                    // logout
                    logoutAlsariaLibrariesInternal()

                    // update libraries with the new user
                    updateAlsariaLibrariesInternal(userInfo)

                    // if desla is enabled, store the company info for desla
                    if (featureManager.isEnabled(Feature.Desla)) {
                        // getAppUserId throws if the local write above left no record, which would
                        // end the sign-up flow after the services were refreshed.
                        local.updateDeslaCompanyInfo(
                            getAppUserId(),
                            response.data.company?.companyId
                        )
                    }

                    LoginPlatform.from(signUpReqBody.platform)
                        ?.let { platform ->
                            analyticCenter.trackEvent(AuthSuccessEvent(AuthEventName.signupSuccess, mapOf("platform" to platform.string)))
                        }

                    // app user is created in backend, so record the user id for analytics
                    analyticCenter.setUserId(userInfo.userId)

                    // update fcm token
                    val token = FirebaseMessaging.getInstance().getToken().await()
                    remote.patchMyUserInfo(PatchMeReqBody(PatchMeReqBody.Updater(pushToken = token))).getOrNull()

                    callOnSuccess(response.data)
                }
                is ApiResponseError -> {
                    if (ErrorCodes.toStatusCode(response.errorCode) >= 500) {
                        LoginPlatform.from(signUpReqBody.platform)
                            ?.let { platform ->
                                analyticCenter.trackEvent(
                                    AuthFailEvent(
                                        AuthEventName.signupFail,
                                        mapOf("platform" to platform.string, "message" to response.toString())
                                    )
                                )
                            }
                    }
                    // The status code is mapped again here; the same mapped value is used for the
                    // analytics threshold and the error result.
                    callOnError(
                        ErrorCodes.toStatusCode(response.errorCode),
                        response.errorBody?.let { ErrorParser.toAlsariaError(it) }?.toString()
                    )
                }
                is ApiResponseException -> callOnException(response.exception)
            }
        }
    }

    /**
     * Any failure from signupDeslaInternal propagates as a throw inside the flow; nothing is
     * stored in that case.
     */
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


    // Reports the device's location to the server at most once a day.
    suspend fun updateMyLocationInfo() {
        // A missing key reads as 0, so the first call after install always passes the time check.
        val lastUpdateTime = userPreferences.preferences
.getLong(UserPreferences.KEY_LAST_LOCATION_UPDATE_TIME, 0L)
        // Seconds since the epoch, so that it can be compared with 86400, the number of seconds in
        // a day.
        val now = System.currentTimeMillis() / 1000

        // For example, a last update at 1000 and now at 87400 gives 86400, which returns early; at
        // 87401 the update goes ahead.
        if (now - lastUpdateTime <= 86400L) {
            return
        }
        // The timestamp is written synchronously before any network call, so a failed lookup still
        // blocks retries for a day.
        userPreferences.preferences
.edit(commit = true) {
            putLong(UserPreferences.KEY_LAST_LOCATION_UPDATE_TIME, now)
        }

        // Without a public IP nothing is sent; if the location lookup fails, a body with all
        // fields null is still posted.
        val ip = remote.getMyPublicIp().getOrNull()?.ip ?: return
        val locationInfo = remote.getMyLocationInfo(ip).getOrNull()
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

    /**
     * forcedUpdate true fetches /me from the server before refreshing services; false uses the
     * cached record.
     */
    override fun updateAlsariaLibraries(forcedUpdate: Boolean): Flow<Result<Unit>> =
        requestFlow {
            updateAlsariaLibrariesInternal(forcedUpdate)
            callOnSimpleSuccess()
        }

    fun updateAlsariaLibrariesAndGetUserInfoWithExtra(forcedUpdate: Boolean): Flow<Result<UserInfoWithExtra>> =
        requestFlow {
            updateAlsariaLibrariesInternal(forcedUpdate)
            val userInfo = local.getUserDetailInfo()
            // The user record is read after the refresh; a failed character request yields a null
            // review status instead of failing the flow.
            callOnSuccess(UserInfoWithExtra(userInfo, character.getMyCharacterUpdateReviewStatus().getOrNull()?.reviewStatus))
        }

    // Refreshes the data of every enabled feature.
    suspend fun updateAlsariaLibrariesInternal(info: IUserInfo) {
        // Runs in fixed order Shop, Megaphone, Meetup, Hiring, Desla. A throw from any step stops
        // the later ones, so services after the failing one are not refreshed.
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

    /**
     * Records the login time for the chosen account, then clears all service sessions, so the next
     * service refresh logs each one in again.
     */
    override fun updateRealmUserInfoLoginAt(userId: String, timestamp: Long): Flow<Result<Unit>> =
        requestFlow {
            local.updateRealmUserInfoLoginAt(userId, timestamp)
            logoutAlsariaLibrariesInternal()
            callOnSimpleSuccess()
        }

    fun updateRoutineUpdateTime(): Flow<Result<Unit>> = requestFlow {
        remote.updateRoutineUpdateTime().unwrapOrThrow()
        callOnSuccess(Unit)
    }

    /**
     * Passes the verification response to callOnSuccess through its two-argument form without
     * storing anything locally.
     */
    override fun verifyDeslaEmail(verifyEmailReqBody: VerifyEmailReqBody): Flow<Result<VerifyEmailResBody>> {
        return requestFlow {
            val res = remote.verifyDeslaEmail(verifyEmailReqBody)
            val body = res.unwrapOrThrow()
            callOnSuccess(this, body)
        }
    }

    /**
     * If the code check or the profile refetch fails, the flow throws and neither the profile nor
     * the company is stored.
     */
    override fun verifyDeslaMyCode(companyId: String, verifyMyCodeReqBody: VerifyMyCodeReqBody): Flow<Result<Unit>> {
        return requestFlow {
            remote.verifyDeslaMyCode(verifyMyCodeReqBody).unwrapOrThrow()
            // Refresh the stored profile and token, then remember the verified company
            val userProfile = remote.getDeslaMe().unwrapOrThrow()
            local.updateDeslaUserInfo(appUserId, userProfile, userProfile.token)
            // The company ID comes from the caller, not from the server response.
            local.updateDeslaCompanyInfo(appUserId, companyId)
            callOnSuccess(this, Unit)
        }
    }
}
