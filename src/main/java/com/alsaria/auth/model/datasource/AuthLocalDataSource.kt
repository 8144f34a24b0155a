package com.alsaria.auth.model.datasource

import auth.BaseDataSource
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

/**
 * Every per-service lookup below is keyed by getAppUserId(). When no user detail is stored, null
 * is passed on as the id.
 */
class AuthLocalDataSource : BaseDataSource() {
    private val authDatabase: UserDatabase by inject()
    private val deslaUserInfoManager: SelreDexHolder by inject()

    fun getUserDetailInfo(): RealmUserDetailInfo? = authDatabase.getUserDetailInfo()
    fun getAllLoginAccounts(): List<RealmUserDetailInfo> = authDatabase.getAllLoginUserDetailInfo()
    /**
     * Null when no user detail is stored or it carries no id.
     */
    fun getAppUserId() = getUserDetailInfo()?.getUserId()
    fun getAppToken() = getUserDetailInfo()?.getToken()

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
     * A login counts only with a non-empty token. A missing record, a null token and "" all read
     * as logged out. The other is*Login checks follow the same rule.
     */
    fun isDeslaLogin(): Boolean {
        val token = getLocalDeslaUserInfo()?.getToken()
        return token != null && token.isNotEmpty()
    }

    fun isHiringLogin(): Boolean {
        val token = getLocalHiringUserInfo()?.getToken()
        return token != null && token.isNotEmpty()
    }

    fun isMeetupLogin(): Boolean {
        val token = getLocalMeetupUserInfo()?.getToken()
        return token != null && token.isNotEmpty()
    }

    fun isMegaphoneLogin(): Boolean {
        val token = getLocalMegaphoneUserInfo()?.getToken()
        return token != null && token.isNotEmpty()
    }

    fun isShopLogin(): Boolean {
        val token = getLocalWalletUserProfile()?.getToken()
        return token != null && token.isNotEmpty()
    }

    suspend fun updateUserDetailInfo(detailInfo: UserDetailInfo) {
        authDatabase.updateUserDetailInfo(detailInfo)
    }

    /**
     * firebaseId defaults to null here, while both desla updates take it without a default.
     */
    suspend fun updateWalletUserInfo(token: String, user: WalletUserInfo, firebaseId: String? = null) {
        authDatabase.updateWalletUserInfo(token, user, firebaseId)
    }

    /**
     * The database is written before the in-memory holder. If the write throws, the holder keeps
     * its previous profile.
     */
    suspend fun updateDeslaUserInfo(token: String, user: MyDatingUserProfile, firebaseId: String?) {
        authDatabase.updateDatingUserInfo(token, user, firebaseId)
        deslaUserInfoManager.updateDeslaUserInfo(user)
    }

    /**
     * Unlike the other updates, only the token and firebase id are stored, with no user object.
     */
    suspend fun updateDeslaCompanyInfo(token: String, firebaseId: String?) {
        authDatabase.updateDatingCompanyInfo(token, firebaseId)
    }

    suspend fun updateHiringUserInfo(token: String, user: HiringUserData, firebaseId: String? = null) {
        authDatabase.updateHiringUserInfo(token, user, firebaseId)
    }

    suspend fun updateMeetupUserInfo(token: String, user: MeetupUserInfo, firebaseId: String? = null) {
        authDatabase.updateMeetupUserInfo(token, user, firebaseId)
    }

    suspend fun updateMegaphoneUserInfo(token: String, user: MegaphoneUserInfo, firebaseId: String? = null) {
        authDatabase.updateMegaphoneUserInfo(token, user, firebaseId)
    }

    suspend fun updateRealmUserInfoLoginAt(token: String, userId: Long) {
        authDatabase.updateRealmUserLoginAt(token, userId)
    }

    suspend fun logoutShop() {
        authDatabase.logoutShop()
    }

    /**
     * The database is cleared before the holder. If that throws, the holder still reports the old
     * desla user.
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
     * Goes through authDatabase only. deslaUserInfoManager is not called here.
     */
    suspend fun logout() {
        authDatabase.logout()
    }
}
