package com.alsaria.auth.model.repo

import api.PoloApiRepository
import extension.unwrapOrThrow
import com.alsaria.auth.model.data.desla.MyDatingUserProfile
import com.alsaria.auth.model.data.hiring.HiringUserData
import com.alsaria.auth.model.data.meetup.MeetupUserInfo
import com.alsaria.auth.model.data.megaphone.MegaphoneUser
import com.alsaria.auth.model.data.realm.RealmUserDetailInfo
import com.alsaria.auth.model.data.realm.desla.RealmDatingCompanyInfo
import com.alsaria.auth.model.data.realm.desla.RealmDatingUserInfo
import com.alsaria.auth.model.data.realm.hiring.RealmHiringUserInfo
import com.alsaria.auth.model.data.realm.meetup.RealmMeetupUserInfo
import com.alsaria.auth.model.data.realm.megaphone.RealmMegaphoneUserInfo
import com.alsaria.auth.model.data.realm.shop.RealmWalletUserInfo
import com.alsaria.auth.model.data.user.EulaInfo
import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.alsaria.auth.model.datasource.AuthRemoteDataSource
import com.alsaria.social.mvvm.model.data.user.SuperLikeScore
import kotlinx.coroutines.flow.Flow
import repository.Result

internal class AuthRepository(
    private val local: AuthLocalDataSource,
    private val remote: AuthRemoteDataSource
) : PoloApiRepository(remote), AuthRepositoryApi {
    /**
     * Returns an empty string rather than null when no user or token is stored.
     */
    override fun getAppToken(): String = local.userDetailInfo?.token ?: ""

    /**
     * Throws when no user detail is stored or it has no userId. The caching fetches call it only
     * after the remote call, so with no signed-in user the fetch fails rather than storing data
     * under a blank id.
     */
    override fun getAppUserId(): String = local.userDetailInfo?.userId?: throw Exception()

    override fun getAllLoginAccounts(): Flow<Result<List<RealmUserDetailInfo>>> = requestFlow {
        callOnSuccess(local.allLoginAccounts)
    }

    override fun getDeslaUserInfo(): Flow<Result<MyDatingUserProfile>> = requestFlow {
        val result = remote.getDeslaMe()
        val info = result.unwrapOrThrow()
        // Stored under the current app user along with the token carried in the response.
        // unwrapOrThrow runs first, so a failed call leaves the local copy unchanged.
        local.updateDeslaUserInfo(getAppUserId(), info, info.token)
        callOnSuccess(info)
    }

    fun getEulaInfo(): Flow<Result<EulaInfo>> = requestFlow {
        val result = remote.getEulaInfo()
        callOnSuccess(result.unwrapOrThrow())
    }

    override fun getMeetupUserInfo(): Flow<Result<MeetupUserInfo>> = requestFlow {
        val result = remote.getMeetupMe()
        val info = result.unwrapOrThrow()
        // Same order as the Desla fetch: the remote result is unwrapped before anything is written
        // locally.
        local.updateMeetupUserInfo(getAppUserId(), info)
        callOnSuccess(info)
    }

    override fun getHiringUserData(): Flow<Result<HiringUserData>> = requestFlow {
        val result = remote.getHiringUserData()
        // Unlike the Desla and Meetup fetches, this result is passed on without being cached
        // locally.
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

}
