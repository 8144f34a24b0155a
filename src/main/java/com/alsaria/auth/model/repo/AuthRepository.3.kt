package com.alsaria.auth.model.repo

import com.alsaria.auth.model.data.login.GetMeResponseBody
import com.alsaria.auth.model.data.meetup.MeetupLoginResBody
import com.alsaria.auth.model.data.megaphone.MpLoginResBody
import com.alsaria.auth.model.data.shop.WalletUserInfo
import com.alsaria.auth.model.data.user.UserDetailInfo
import com.alsaria.auth.model.data.user.UserInfo
import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.alsaria.auth.model.datasource.AuthRemoteDataSource
import app.enums.AppIds
import extension.unwrapOrThrow
import kotlinx.coroutines.flow.Flow
import mapper.toUserDetailInfo
import paging.BaseRepository
import app.AppContext
import repository.Result
import response.getOrNull

class AuthRepository : BaseRepository(), AuthRepositoryApi {
    private val app = inject<AppContext>().value
    private val remote = inject<AuthRemoteDataSource>().value
    private val local = inject<AuthLocalDataSource>().value

    /**
     * Return the user info from the server.
     */
    override fun getMyUserInfo(): Flow<Result<GetMeResponseBody>> = requestFlow {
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
        val userInfo = remote.getShopMe().unwrapOrThrow()
        // The cache is updated before success is emitted; if the fetch throws, nothing is stored.
        local.updateWalletUserInfo(getAppUserId(), userInfo)
        callOnSuccess(userInfo)
    }

    /**
     * Read from local storage on every access, so these flags follow the stored state without a
     * refresh.
     */
    override val isDeslaLogin: Boolean get() = local.isDeslaLogin

    override val isHiringLogin: Boolean get() = local.isHiringLogin

    override val isMeetupLogin: Boolean get() = local.isMeetupLogin

    override val isMegaphoneLogin: Boolean get() = local.isMegaphoneLogin

    override val isShopLogin: Boolean get() = local.isShopLogin

    /**
     * Login to the meetup.
     */
    internal suspend fun loginMeetupInternal(): MeetupLoginResBody {
        val signedMessageData = remote
            .getMeetupSignedMessage(getAppToken())
            .getOrNull()
        // A failed signature fetch is not thrown here; it becomes null, and the login request
        // below is still sent, so only a failed login aborts this flow.
        val signedMessage = signedMessageData?.signed.orEmpty()
        // Login with the signed message to the Meetup service.
        val loginResponse = remote
            .loginMeetup(AppIds.getMeetupAppId(app), signedMessage)
            .unwrapOrThrow()
        // Fetch the user information from the Meetup service.
        val token = loginResponse.token
        val userInfo = remote.getMeetupMe(token).unwrapOrThrow()
        // Written only after both the login and the user fetch succeed, so a failure leaves the
        // stored Meetup data untouched.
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
        // As with Meetup, a failed signature fetch does not abort; only the megaphone login or
        // user fetch can throw.
        val signedMessage = signedMessageData?.signed.orEmpty()
        // Login with the signed message to the megaphone service.
        val loginResponse = remote
            .loginMp(AppIds.getMpAppId(app), signedMessage)
            .unwrapOrThrow()
        // Fetch the user information from the megaphone service.
        val token = loginResponse.token
        val userInfo = remote.getMpMe(token).unwrapOrThrow()
        // Unlike Meetup and the shop, this entry is keyed by the megaphone user's externalUserId,
        // not by the app user id.
        local.updateMegaphoneUserInfo(
            externalUserId = userInfo.externalUserId,
            userInfo = userInfo,
            token = token,
        )
        return loginResponse
    }

    /**
     * Login to the shop.
     */
    internal suspend fun loginShopInternal(): WalletUserInfo {
        val signedMessageResponse = remote
            .getShopSignedMessage(getAppToken())
            .getOrNull()
        // As with the other logins, a failed signature fetch does not abort; only the shop login
        // below can throw.
        val signedMessage = signedMessageResponse?.signed.orEmpty()
        // Login with the signed message to the shop.
        val response = remote
            .loginShop(AppIds.getShopAppId(app), signedMessage)
            .unwrapOrThrow()
        // The login response is stored as the wallet user info itself; no separate user fetch is
        // made, and its token is stored with it.
        local.updateWalletUserInfo(getAppUserId(), response, response.token)
        return response
    }
}
