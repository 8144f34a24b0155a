/*
 * Gives the auth code one local-storage entry point over the injected UserDatabase. Reads are
 * keyed by the current app user id, which comes from the stored user detail record. Writes and
 * logouts are suspend calls forwarded to the same database. Dating updates and dating logout then
 * also call the injected SelreDexHolder, so both stores follow the same changes. The per-service
 * login checks only look for a non-empty stored token.
 */
package com.alsaria.auth.model.datasource

import paging.BaseComponent as BaseDataSource
import com.alsaria.auth.model.data.desla.MyDatingUserProfile
import com.alsaria.auth.model.data.hiring.HiringUserData
import com.alsaria.auth.model.data.meetup.MeetupUserInfo
import com.alsaria.auth.model.data.megaphone.MegaphoneUserInfo
import com.alsaria.auth.model.data.realm.RealmUserDetailInfo
import com.alsaria.auth.model.data.realm.desla.RealmDatingCompanyInfo
import com.alsaria.auth.model.data.realm.desla.RealmDatingUserInfo
import com.alsaria.auth.model.data.realm.hiring.RealmHiringUserInfo
import com.alsaria.auth.model.data.realm.meetup.RealmMeetupUserInfo
import com.alsaria.auth.model.data.realm.megaphone.RealmMegaphoneUserInfo
import com.alsaria.auth.model.data.realm.shop.RealmWalletUserInfo
import com.alsaria.auth.model.data.shop.WalletUserInfo
import com.alsaria.auth.model.data.user.UserDetailInfo
import com.alsaria.auth.model.database.UserDatabase
import org.koin.core.component.inject

class AuthLocalDataSource : BaseDataSource() {
    /**
     * Both dependencies are resolved lazily through Koin on first use, not at construction, so a
     * missing definition fails only when a method first touches it.
     */
    private val authDatabase: UserDatabase by inject()
    private val deslaUserInfoManager: SelreDexHolder by inject()

    fun getUserDetailInfo(): RealmUserDetailInfo? = authDatabase.userDetailInfo
    fun getAllLoginAccounts(): List<RealmUserDetailInfo> = authDatabase.allLoginUserDetailInfo
    /**
     * Null when no user detail record is stored, and that null is passed on to every per-service
     * lookup below.
     */
    fun getAppUserId() = getUserDetailInfo()?.userId
    fun getAppToken() = getUserDetailInfo()?.token

    // Shop token
    fun getLocalWalletUserProfile(): RealmWalletUserInfo? = authDatabase.getWalletUserInfo(getAppUserId())
    // Desla token
    fun getLocalDeslaUserInfo(): RealmDatingUserInfo? = authDatabase.getDatingUserInfo(getAppUserId())
    // Hiring token
    fun getLocalHiringUserInfo(): RealmHiringUserInfo? = authDatabase.getHiringUserInfo(getAppUserId())
    fun getLocalMeetupUserInfo(): RealmMeetupUserInfo? = authDatabase.getMeetupUserInfo(getAppUserId())
    fun getLocalMegaphoneUserInfo(): RealmMegaphoneUserInfo? = authDatabase.getMegaphoneUserInfo(getAppUserId())
    fun getLocalDeslaCompanyInfo(): RealmDatingCompanyInfo? = authDatabase.getDatingCompanyInfo(getAppUserId())

    /**
     * A record whose token is null or zero-length counts as logged out, while a token made of one
     * space counts as logged in, because isNotEmpty does not trim.
     */
    fun isDeslaLogin(): Boolean {
        val token = getLocalDeslaUserInfo()?.token
        return token != null && token.isNotEmpty()
    }

    /**
     * Same token rule as isDeslaLogin, applied to the hiring record.
     */
    fun isHiringLogin(): Boolean {
        val token = getLocalHiringUserInfo()?.token
        return token != null && token.isNotEmpty()
    }

    fun isMeetupLogin(): Boolean {
        val token = getLocalMeetupUserInfo()?.token
        return token != null && token.isNotEmpty()
    }

    fun isMegaphoneLogin(): Boolean {
        val token = getLocalMegaphoneUserInfo()?.token
        return token != null && token.isNotEmpty()
    }

    fun isShopLogin(): Boolean {
        val token = getLocalWalletUserProfile()?.token
        return token != null && token.isNotEmpty()
    }

    suspend fun updateUserDetailInfo(detailInfo: UserDetailInfo) {
        authDatabase.updateUserDetailInfo(detailInfo)
    }

    suspend fun updateWalletUserInfo(appUserId: String, user: WalletUserInfo, token: String? = null) {
        authDatabase.updateWalletUserInfo(appUserId, user, token)
    }

    /**
     * The database is written first and the holder second, so if the database write throws, the
     * holder keeps its old profile.
     */
    suspend fun updateDeslaUserInfo(appUserId: String, user: MyDatingUserProfile, token: String?) {
        authDatabase.updateDatingUserInfo(appUserId, user, token)
        deslaUserInfoManager.updateDeslaUserInfo(user)
    }

    /**
     * companyId may be null and is forwarded unchanged.
     */
    suspend fun updateDeslaCompanyInfo(appUserId: String, companyId: String?) {
        authDatabase.updateDatingCompanyInfo(appUserId, companyId)
    }

    suspend fun updateHiringUserInfo(appUserId: String, user: HiringUserData, token: String? = null) {
        authDatabase.updateHiringUserInfo(appUserId, user, token)
    }

    suspend fun updateMeetupUserInfo(appUserId: String, user: MeetupUserInfo, token: String? = null) {
        authDatabase.updateMeetupUserInfo(appUserId, user, token)
    }

    suspend fun updateMegaphoneUserInfo(appUserId: String, user: MegaphoneUserInfo, token: String? = null) {
        authDatabase.updateMegaphoneUserInfo(appUserId, user, token)
    }

    /**
     * Takes an explicit userId rather than the current app user id, so any stored account can have
     * its login time set.
     */
    suspend fun updateRealmUserInfoLoginAt(userId: String, timestamp: Long) {
        authDatabase.updateRealmUserLoginAt(userId, timestamp)

    }

    suspend fun logoutShop() {
        authDatabase.logoutShop()
    }

    /**
     * The database logout runs before the holder logout, so an exception in the first skips the
     * second.
     */
    suspend fun logoutDesla() {
        authDatabase.logoutDesla()
        deslaUserInfoManager.logout()
    }

    suspend fun logoutHiring() {
        authDatabase.logoutHiring()
    }

    suspend fun logoutMeetup() {
        authDatabase.logoutMeetup()
    }

    suspend fun logoutMegaphone() {
        authDatabase.logoutMegaphone()
    }

    /**
     * None of the per-service logouts above are called here, so clearing service records is left
     * to UserDatabase.logout.
     */
    suspend fun logout() {
        authDatabase.logout()
    }
}
