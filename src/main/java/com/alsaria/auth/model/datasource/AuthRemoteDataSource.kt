/*
 * Wraps the sign-in and profile endpoints of several backends (desla, meetup, megaphone, hiring,
 * shop and the main account API) as suspend functions. Every method makes one client call through
 * apiManager. It builds the URL with apiUrls, attaches headers from authHeaders where the endpoint
 * takes them, and returns the ApiResponse unchanged. Nothing is cached, retried or stored here, so
 * the methods do not depend on one another's state or call order.
 */
package com.alsaria.auth.model.datasource

import api.response.ApiResponse
import auth.AuthBase
import com.alsaria.auth.model.data.SignedMessageData
import com.alsaria.auth.model.data.desla.DatingLoginReqBody
import com.alsaria.auth.model.data.desla.DatingPatchMeReqBody
import com.alsaria.auth.model.data.desla.DatingSignupReqBody
import com.alsaria.auth.model.data.desla.MyDatingUserProfile
import com.alsaria.auth.model.data.desla.verify.VerifyEmailReqBody
import com.alsaria.auth.model.data.desla.verify.VerifyEmailResBody
import com.alsaria.auth.model.data.desla.verify.VerifyMyCodeReqBody
import com.alsaria.auth.model.data.hiring.Education
import com.alsaria.auth.model.data.hiring.HiringLoginReqBody
import com.alsaria.auth.model.data.hiring.HiringLoginResBody
import com.alsaria.auth.model.data.hiring.HiringUserData
import com.alsaria.auth.model.data.hiring.Language
import com.alsaria.auth.model.data.hiring.License
import com.alsaria.auth.model.data.hiring.WorkExperience
import com.alsaria.auth.model.data.login.GetMeResponseBody
import com.alsaria.auth.model.data.login.GetMyLocationResBody
import com.alsaria.auth.model.data.login.GetPublicIpResBody
import com.alsaria.auth.model.data.login.LoginReqBody
import com.alsaria.auth.model.data.login.LoginResBody
import com.alsaria.auth.model.data.login.PatchMeReqBody
import com.alsaria.auth.model.data.login.ReconnectFacebookReqBody
import com.alsaria.auth.model.data.login.SignUpReqBody
import com.alsaria.auth.model.data.login.SignUpResBody
import com.alsaria.auth.model.data.login.UpdateMyLocationReqBody
import com.alsaria.auth.model.data.meetup.MeetupLoginReqBody
import com.alsaria.auth.model.data.meetup.MeetupLoginResBody
import com.alsaria.auth.model.data.meetup.MeetupUserInfo
import com.alsaria.auth.model.data.megaphone.MegaphoneUser
import com.alsaria.auth.model.data.megaphone.MegaphoneUserInfo
import com.alsaria.auth.model.data.megaphone.MpLoginReqBody
import com.alsaria.auth.model.data.megaphone.MpLoginResBody
import com.alsaria.auth.model.data.megaphone.MpPatchMeReqBody
import com.alsaria.auth.model.data.shop.WalletUserInfo
import com.alsaria.auth.model.data.user.EulaInfo
import com.alsaria.auth.model.data.user.UpdateEulaInfoReqBody
import com.alsaria.auth.model.data.user.UserInfo
import com.alsaria.social.mvvm.model.data.user.SuperLikeScore

/**
 * No method catches anything, so an exception thrown by a client call propagates to the caller. A
 * failed request reaches the caller as whatever ApiResponse the client produced.
 */
class AuthRemoteDataSource : AuthBase() {
    /**
     * Email verification and code verification (the next method) post to the same deslaVerifyUrl.
     * Only the client method and the body type tell them apart.
     */
    suspend fun verifyDeslaEmail(reqBody: VerifyEmailReqBody): ApiResponse<VerifyEmailResBody> =
        apiManager.deslaApi.verifyEmail(
            apiUrls.deslaVerifyUrl(),
            authHeaders.getDeslaAuthHeadersWithoutBearer(),
            reqBody
        )

    suspend fun verifyDeslaMyCode(reqBody: VerifyMyCodeReqBody): ApiResponse<Unit> =
        apiManager.deslaApi.verifyMyCode(
            apiUrls.deslaVerifyUrl(),
            authHeaders.getDeslaAuthHeadersWithoutBearer(),
            reqBody
        )

    /**
     * Like every desla call in this class, signup uses the getDeslaAuthHeadersWithoutBearer header
     * set.
     */
    suspend fun signupDesla(reqBody: DatingSignupReqBody): ApiResponse<MyDatingUserProfile> =
        apiManager.deslaApi.signup(
            apiUrls.deslaSignupUrl(),
            authHeaders.getDeslaAuthHeadersWithoutBearer(),
            reqBody
        )

    /**
     * The username and access token are passed positionally into DatingLoginReqBody, so their
     * order must match that constructor. The meetup, megaphone and hiring logins build their
     * bodies the same way.
     */
    suspend fun loginDesla(username: String, accessToken: String): ApiResponse<MyDatingUserProfile> =
        apiManager.deslaApi.login(
            apiUrls.deslaLoginUrl(),
            authHeaders.getDeslaAuthHeadersWithoutBearer(),
            DatingLoginReqBody(username, accessToken)
        )

    /**
     * getDeslaMe and patchDeslaMe share deslaMeUrl. The GET returns the full MyDatingUserProfile,
     * while the patch returns only Unit on success.
     */
    suspend fun getDeslaMe(): ApiResponse<MyDatingUserProfile> =
        apiManager.deslaApi.getMe(apiUrls.deslaMeUrl(), authHeaders.getDeslaAuthHeadersWithoutBearer())

    suspend fun patchDeslaMe(reqBody: DatingPatchMeReqBody): ApiResponse<Unit> =
        apiManager.deslaApi.patchMe(apiUrls.deslaMeUrl(), authHeaders.getDeslaAuthHeadersWithoutBearer(), reqBody)

    /**
     * This is the only desla method that hands an fcmToken to the header builder. The other desla
     * methods call it with no argument.
     */
    suspend fun getDeslaSignedMessage(fcmToken: String): ApiResponse<SignedMessageData> =
        apiManager.deslaApi.getSignedMessage(
            apiUrls.deslaSignedMessageUrl(),
            authHeaders.getDeslaAuthHeadersWithoutBearer(fcmToken)
        )

    /**
     * Meetup login attaches no auth headers at all, and the credentials travel only in the request
     * body. The megaphone, hiring and account logins below also send no headers.
     */
    suspend fun loginMeetup(username: String, accessToken: String): ApiResponse<MeetupLoginResBody> =
        apiManager.meetupApi.login(apiUrls.meetupLoginUrl(), MeetupLoginReqBody(username, accessToken))

    suspend fun getMeetupSignedMessage(fcmToken: String): ApiResponse<SignedMessageData> =
        apiManager.meetupApi.getSignedMessage(
            apiUrls.meetupSignedMessageUrl(),
            authHeaders.getMeetupAuthHeadersWithoutBearer(fcmToken)
        )

    /**
     * fcmToken defaults to null, so calling getMeetupMe() with no argument passes null through to
     * getMeetupAuthHeadersWithoutBearer.
     */
    suspend fun getMeetupMe(fcmToken: String? = null): ApiResponse<MeetupUserInfo> =
        apiManager.meetupApi.getMe(apiUrls.meetupMeUrl(), authHeaders.getMeetupAuthHeadersWithoutBearer(fcmToken))

    /**
     * The raw list of specialty strings is passed directly as the body argument.
     */
    suspend fun patchMeetupMeSpecialties(specialties: List<String>): ApiResponse<Unit> =
        apiManager.meetupApi.patchMeSpecialties(
            apiUrls.meetupMeSpecialtiesUrl(),
            authHeaders.getMeetupAuthHeadersWithoutBearer(),
            specialties
        )

    /**
     * Megaphone patch, me and user lookup use getMpAuthHeaders, while the megaphone signed-message
     * call uses getMpAuthHeadersWithoutBearer.
     */
    suspend fun patchMpMe(body: MpPatchMeReqBody): ApiResponse<Unit> =
        apiManager.megaphoneApi.patchMe(apiUrls.mpMeUrl(), authHeaders.getMpAuthHeaders(), body)

    suspend fun loginMp(username: String, accessToken: String): ApiResponse<MpLoginResBody> =
        apiManager.megaphoneApi.login(apiUrls.mpLoginUrl(), MpLoginReqBody(username, accessToken))

    suspend fun getMpSignedMessage(fcmToken: String): ApiResponse<SignedMessageData> =
        apiManager.megaphoneApi.getSignedMessage(
            apiUrls.mpSignedMessageUrl(),
            authHeaders.getMpAuthHeadersWithoutBearer(fcmToken)
        )

    /**
     * As in getMeetupMe, fcmToken defaults to null and is forwarded to getMpAuthHeaders.
     */
    suspend fun getMpMe(fcmToken: String? = null): ApiResponse<MegaphoneUserInfo> =
        apiManager.megaphoneApi.getMe(apiUrls.mpMeUrl(), authHeaders.getMpAuthHeaders(fcmToken))

    /**
     * userId goes into the path through mpUserUrl and decides whose profile is fetched.
     */
    suspend fun getMpUserInfo(userId: String): ApiResponse<MegaphoneUser> =
        apiManager.megaphoneApi.getUserInfo(apiUrls.mpUserUrl(userId), authHeaders.getMpAuthHeaders())

    suspend fun loginHiring(username: String, accessToken: String): ApiResponse<HiringLoginResBody> =
        apiManager.hiringApi.login(apiUrls.hiringLoginUrl(), HiringLoginReqBody(username, accessToken))

    suspend fun getHiringSignedMessage(fcmToken: String): ApiResponse<SignedMessageData> =
        apiManager.hiringApi.getSignedMessage(
            apiUrls.hiringSignedMessageUrl(),
            authHeaders.getHiringAuthHeadersWithoutBearer(fcmToken)
        )

    /**
     * Reading and patching the whole hiring profile both go through hiringUserDataUrl. The patch
     * takes the same HiringUserData type that the GET returns.
     */
    suspend fun getHiringUserData(fcmToken: String? = null): ApiResponse<HiringUserData> =
        apiManager.hiringApi.getHiringUserData(
            apiUrls.hiringUserDataUrl(),
            authHeaders.getHiringAuthHeadersWithoutBearer(fcmToken)
        )

    suspend fun patchHiringUserData(body: HiringUserData): ApiResponse<Unit> =
        apiManager.hiringApi.patchHiringUserData(
            apiUrls.hiringUserDataUrl(),
            authHeaders.getHiringAuthHeadersWithoutBearer(),
            body
        )

    /**
     * Hiring sub-records (education, work experience, language, license) all follow one scheme.
     * Post goes to the plural-named URL builder with no id, and patch and delete go to the
     * singular one built from id. For example, patchHiringEducation(edu, "e1") targets
     * hiringEducationUrl("e1"), while postHiringEducation(edu) targets hiringEducationsUrl(). In
     * the patch signatures the body comes before the id.
     */
    suspend fun patchHiringEducation(body: Education, id: String): ApiResponse<Unit> =
        apiManager.hiringApi.patchHiringEducation(
            apiUrls.hiringEducationUrl(id),
            authHeaders.getHiringAuthHeadersWithoutBearer(),
            body
        )

    /**
     * Delete sends no body, so the id in the URL alone selects the record.
     */
    suspend fun deleteHiringEducation(id: String): ApiResponse<Unit> =
        apiManager.hiringApi.deleteHiringEducation(
            apiUrls.hiringEducationUrl(id),
            authHeaders.getHiringAuthHeadersWithoutBearer()
        )

    /**
     * Post returns Unit, so this call does not give back an id for the newly created record.
     */
    suspend fun postHiringEducation(body: Education): ApiResponse<Unit> =
        apiManager.hiringApi.postHiringEducation(
            apiUrls.hiringEducationsUrl(),
            authHeaders.getHiringAuthHeadersWithoutBearer(),
            body
        )

    suspend fun postHiringWorkExperience(body: WorkExperience): ApiResponse<Unit> =
        apiManager.hiringApi.postHiringWorkExperience(
            apiUrls.hiringWorkExperiencesUrl(),
            authHeaders.getHiringAuthHeadersWithoutBearer(),
            body
        )

    suspend fun deleteHiringWorkExperience(id: String): ApiResponse<Unit> =
        apiManager.hiringApi.deleteHiringWorkExperience(
            apiUrls.hiringWorkExperienceUrl(id),
            authHeaders.getHiringAuthHeadersWithoutBearer()
        )

    suspend fun patchHiringWorkExperience(body: WorkExperience, id: String): ApiResponse<Unit> =
        apiManager.hiringApi.patchHiringWorkExperience(
            apiUrls.hiringWorkExperienceUrl(id),
            authHeaders.getHiringAuthHeadersWithoutBearer(),
            body
        )

    suspend fun postHiringLanguage(body: Language): ApiResponse<Unit> =
        apiManager.hiringApi.postHiringLanguage(
            apiUrls.hiringLanguagesUrl(),
            authHeaders.getHiringAuthHeadersWithoutBearer(),
            body
        )

    suspend fun deleteHiringLanguage(id: String): ApiResponse<Unit> =
        apiManager.hiringApi.deleteHiringLanguage(
            apiUrls.hiringLanguageUrl(id),
            authHeaders.getHiringAuthHeadersWithoutBearer()
        )

    suspend fun patchHiringLanguage(body: Language, id: String): ApiResponse<Unit> =
        apiManager.hiringApi.patchHiringLanguage(
            apiUrls.hiringLanguageUrl(id),
            authHeaders.getHiringAuthHeadersWithoutBearer(),
            body
        )

    suspend fun postHiringLicense(body: License): ApiResponse<Unit> =
        apiManager.hiringApi.postHiringLicense(
            apiUrls.hiringLicensesUrl(),
            authHeaders.getHiringAuthHeadersWithoutBearer(),
            body
        )

    suspend fun deleteHiringLicense(id: String): ApiResponse<Unit> =
        apiManager.hiringApi.deleteHiringLicense(
            apiUrls.hiringLicenseUrl(id),
            authHeaders.getHiringAuthHeadersWithoutBearer()
        )

    suspend fun patchHiringLicense(body: License, id: String): ApiResponse<Unit> =
        apiManager.hiringApi.patchHiringLicense(
            apiUrls.hiringLicenseUrl(id),
            authHeaders.getHiringAuthHeadersWithoutBearer(),
            body
        )

    /**
     * The shop signed-message call uses getShopAuthHeadersWithoutBearer, whereas getShopMe uses
     * getShopAuthHeaders.
     */
    suspend fun getShopSignedMessage(fcmToken: String): ApiResponse<SignedMessageData> =
        apiManager.shopApi.getSignedMessage(
            apiUrls.shopSignedMessageUrl(),
            authHeaders.getShopAuthHeadersWithoutBearer(fcmToken)
        )

    // Shop login goes through the shop signup endpoint, which takes the user id first.
    suspend fun loginShop(token: String, userId: String): ApiResponse<WalletUserInfo> =
        apiManager.shopApi.signup(apiUrls.shopSignupUrl(), userId, token)

    /**
     * getShopMe and loginShop both return WalletUserInfo.
     */
    suspend fun getShopMe(): ApiResponse<WalletUserInfo> =
        apiManager.shopApi.getMe(apiUrls.shopMeUrl(), authHeaders.getShopAuthHeaders())

    /**
     * Reading and updating the EULA share eulaInfoUrl and the getAppAuthHeaders set.
     */
    suspend fun updateEulaInfo(body: UpdateEulaInfoReqBody): ApiResponse<Unit> =
        apiManager.accountApi.updateEulaInfo(apiUrls.eulaInfoUrl(), authHeaders.getAppAuthHeaders(), body)

    suspend fun getEulaInfo(): ApiResponse<EulaInfo> =
        apiManager.accountApi.getEulaInfo(apiUrls.eulaInfoUrl(), authHeaders.getAppAuthHeaders())

    /**
     * Account login and signup attach no headers; only the request body is sent.
     */
    suspend fun login(reqBody: LoginReqBody): ApiResponse<LoginResBody> =
        apiManager.accountApi.login(apiUrls.loginUrl(), reqBody)

    suspend fun signUp(reqBody: SignUpReqBody): ApiResponse<SignUpResBody> =
        apiManager.accountApi.signUp(apiUrls.signUpUrl(), reqBody)

    /**
     * userUrl embeds userId into the path, whereas getMe and patchMyUserInfo target meUrl instead.
     */
    suspend fun getUserInfo(userId: String): ApiResponse<UserInfo> =
        apiManager.accountApi.getUser(apiUrls.userUrl(userId), authHeaders.getAppAuthHeaders())

    suspend fun getMe(): ApiResponse<GetMeResponseBody> =
        apiManager.accountApi.getMe(apiUrls.meUrl(), authHeaders.getAppAuthHeaders())

    /**
     * Neither the public-IP lookup nor the location lookup attaches headers. getMyLocationInfo
     * takes the IP as a String for myLocationInfoUrl. The caller must therefore take the address
     * out of a GetPublicIpResBody before passing it in.
     */
    suspend fun getMyPublicIp(): ApiResponse<GetPublicIpResBody> =
        apiManager.accountApi.getMyPublicIp(apiUrls.myPublicIpUrl())

    suspend fun getMyLocationInfo(publicIp: String): ApiResponse<GetMyLocationResBody> =
        apiManager.accountApi.getMyLocationInfo(apiUrls.myLocationInfoUrl(publicIp))

    /**
     * The Facebook reconnect request carries app auth headers and returns only Unit on success.
     */
    suspend fun reconnectFacebook(reqBody: ReconnectFacebookReqBody): ApiResponse<Unit> =
        apiManager.accountApi.reconnectFacebook(
            apiUrls.reconnectFacebookUrl(),
            authHeaders.getAppAuthHeaders(),
            reqBody
        )

    suspend fun patchMyUserInfo(body: PatchMeReqBody): ApiResponse<Unit> =
        apiManager.accountApi.patchMe(apiUrls.meUrl(), authHeaders.getAppAuthHeaders(), body)

    /**
     * This call uses myLocationUrl, a different builder from the myLocationInfoUrl used for the
     * lookup above.
     */
    suspend fun updateMyLocationInfo(body: UpdateMyLocationReqBody): ApiResponse<Unit> =
        apiManager.accountApi.updateMyLocation(apiUrls.myLocationUrl(), authHeaders.getAppAuthHeaders(), body)

    /**
     * No body is sent, so the authenticated request itself is the whole update.
     */
    suspend fun updateRoutineUpdateTime(): ApiResponse<Unit> =
        apiManager.accountApi.updateRoutineUpdateTime(
            apiUrls.routineUpdateTimeUrl(),
            authHeaders.getAppAuthHeaders()
        )

    /**
     * The result is a list of SuperLikeScore values, not a single score.
     */
    suspend fun getMySuperLikeScore(): ApiResponse<List<SuperLikeScore>> =
        apiManager.accountApi.getMySuperLikeScore(apiUrls.mySuperLikeScoreUrl(), authHeaders.getAppAuthHeaders())
}
