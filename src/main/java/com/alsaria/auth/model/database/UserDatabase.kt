/*
 * Keeps per-user account records in two Realm databases: userRealm holds the login profile,
 * wallet, megaphone, meetup and hiring records, and deslaRealm holds the dating user and company
 * records. Each update method runs inside a write transaction. It looks up the record by its key,
 * or builds a new unmanaged object carrying that key, fills it in, and copies it into the realm
 * only when it is new. Reads query the same keys outside any transaction. The logout methods
 * delete whole record types, so they remove the stored records of every user, not just one.
 */
package com.alsaria.auth.model.database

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
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.query.Sort
import app.model.mapper.update
import app.wallet.update

class UserDatabase(private val userRealm: Realm, private val deslaRealm: Realm) {
    /**
     * Returns the most recently logged-in profile: records sorted by lastLoginAtLocally
     * descending, then the first whose value is not 0. A record with a null timestamp also passes,
     * since null != 0L.
     */
    val userDetailInfo: RealmUserDetailInfo?
        get() = userRealm.query(RealmUserDetailInfo::class).sort(LAST_LOGIN_AT_LOCALLY, Sort.DESCENDING).find().firstOrNull {
            it.lastLoginAtLocally != 0L
    }

    /**
     * 用戶登入紀錄，依最後登入時間排序
     */
    val allLoginUserDetailInfo: List<RealmUserDetailInfo>
        get() = userRealm.query(RealmUserDetailInfo::class).sort(LAST_LOGIN_AT_LOCALLY, Sort.DESCENDING).find().filterTo(mutableListOf()) {
            // Only an explicit 0 is dropped; a null timestamp falls to the run branch and is kept,
            // so timestamps [5, null, 0] keep the records with 5 and null.
            it.lastLoginAtLocally?.let { timestamp ->
                timestamp != 0L
            } ?: run {
                true
            }
        }

    /**
     * Gives the first wallet record whose appUserId matches, or null when none does.
     */
    fun getWalletUserInfo(appUserId: String?) = userRealm
        .query(RealmWalletUserInfo::class, "$APP_USER_ID == $0", appUserId).first().find()

    /**
     * A record that already exists is a live managed object, so the changes made by update persist
     * when the transaction commits. A newly built object stays detached until copyToRealm, which
     * is why the copy happens only after it has been filled.
     */
    suspend fun updateUserDetailInfo(userDetailInfo: UserDetailInfo) = userRealm.write {
        var insertNeeded = false

        val realmInfo = userDetailInfo.userId.let { userId ->
            query(RealmUserDetailInfo::class, "$USER_ID == $0", userId).find().firstOrNull()
        } ?: run {
            insertNeeded = true

            RealmUserDetailInfo().also {
                it.userId = userDetailInfo.userId
            }
        }

        realmInfo.update(userDetailInfo)

        if (insertNeeded) {
            copyToRealm(realmInfo)
        }
    }

    /**
     * Changes only an existing profile; an unknown userId is a no-op. Setting the timestamp to 0
     * hides the profile from both getters above, while null hides it from neither.
     */
    suspend fun updateRealmUserLoginAt(userId: String, timestamp: Long?): Unit = userRealm.write {
        query(RealmUserDetailInfo::class, "$USER_ID == $0", userId).find().firstOrNull()?.apply {
            lastLoginAtLocally = timestamp
        }
    }

    /**
     * Follows the same find-or-create pattern as updateUserDetailInfo, delegating the field copy
     * to the imported update(walletUserInfo, token).
     */
    suspend fun updateWalletUserInfo(appUserId: String, walletUserInfo: WalletUserInfo, token: String?) = userRealm.write {
        var insertNeeded = false

        val walletInfo = appUserId.let {
            query(RealmWalletUserInfo::class, "$APP_USER_ID == $0", appUserId).first().find()
        } ?: let {
            insertNeeded = true

            RealmWalletUserInfo().apply {
                this.appUserId = appUserId
            }
        }

        walletInfo.apply {
            update(walletUserInfo, token)
        }

        if (insertNeeded) {
            copyToRealm(walletInfo)
        }
    }

    suspend fun updateMegaphoneUserInfo(appUserId: String, megaphoneUserInfo: MegaphoneUserInfo, token: String?) = userRealm.write {
        var insertNeeded = false

        val megaphoneInfo = (appUserId.let {
            query(RealmMegaphoneUserInfo::class, "$APP_USER_ID == $0", appUserId).first().find()
        } ?: let {
            insertNeeded = true

            RealmMegaphoneUserInfo().apply {
                this.appUserId = appUserId
            }
        }).apply {
            // A null token keeps the stored token, so later calls without a token do not erase it.
            if (token != null) this.token = token

            this.userId = megaphoneUserInfo.userId
            // Missing name and picture are stored as empty strings; a missing unreadCount becomes
            // 0 after conversion to Int.
            this.name = megaphoneUserInfo.name.orEmpty()
            this.picture = megaphoneUserInfo.picture.orEmpty()
            this.unreadCount = megaphoneUserInfo.unreadCount?.toInt() ?: 0
        }

        if (insertNeeded) {
            copyToRealm(megaphoneInfo)
        }
    }

    suspend fun updateMeetupUserInfo(appUserId: String, meetupUserInfo: MeetupUserInfo, token: String?) = userRealm.write {
        var insertNeeded = false

        val meetupInfo = appUserId.let {
            query(RealmMeetupUserInfo::class, "$APP_USER_ID == $0", appUserId).first().find()
        } ?: let {
            insertNeeded = true

            RealmMeetupUserInfo().apply {
                this.appUserId = appUserId
            }
        }

        meetupInfo.apply {
            // Unlike the megaphone record, these fields are copied as given, with no empty-string
            // defaults.
            if (token != null) this.token = token
            this.userId = meetupUserInfo.userId
            this.picture = meetupUserInfo.picture
            this.appId = meetupUserInfo.appId
            this.externalUserId = meetupUserInfo.externalUserId
            this.unreadCount = meetupUserInfo.unreadCount
            // Replaces the whole stored specialities list with the incoming one.
            this.specialities = meetupUserInfo.specialties.toRealmList()
        }

        if (insertNeeded) {
            copyToRealm(meetupInfo)
        }
    }

    suspend fun updateHiringUserInfo(appUserId: String, data: HiringUserData, token: String?) = userRealm.write {
        var insertNeeded = false

        val hiringInfo = appUserId.let {
            query(RealmHiringUserInfo::class, "$APP_USER_ID == $0", appUserId).first().find()
        } ?: let {
            insertNeeded = true

            RealmHiringUserInfo().apply {
                this.appUserId = appUserId
            }
        }

        // With a null token, a newly created hiring record holds nothing but its appUserId.
        hiringInfo.apply {
            if (token != null) this.token = token
        }

        if (insertNeeded) {
            copyToRealm(hiringInfo)
        }
    }

    /**
     * Writes to deslaRealm rather than userRealm, so the dating records are cleared only by
     * logoutDesla.
     */
    suspend fun updateDatingUserInfo(appUserId: String, profile: MyDatingUserProfile, token: String?) = deslaRealm.write {
        var insertNeeded = false

        val datingInfo = appUserId.let {
            query(RealmDatingUserInfo::class, "$APP_USER_ID == $0", appUserId).first().find()
        } ?: let {
            insertNeeded = true

            RealmDatingUserInfo().apply {
                this.appUserId = appUserId
            }
        }

        datingInfo.apply {
            // datingUserId is always overwritten from the profile, while the token changes only
            // when it is non-null.
            this.datingUserId = profile.userId
            if (token != null) this.token = token
        }

        if (insertNeeded) {
            copyToRealm(datingInfo)
        }
    }

    suspend fun updateDatingCompanyInfo(appUserId: String, companyId: String?) = deslaRealm.write {
        var insertNeeded = false

        val datingInfo = appUserId.let {
            query(RealmDatingCompanyInfo::class, "$APP_USER_ID == $0", appUserId).first().find()
        } ?: let {
            insertNeeded = true

            RealmDatingCompanyInfo().apply {
                this.appUserId = appUserId
            }
        }

        datingInfo.apply {
            // A null companyId leaves the stored company unchanged.
            if (companyId != null) this.companyId = companyId
        }

        if (insertNeeded) {
            copyToRealm(datingInfo)
        }
    }

    /**
     * Clears profile, wallet, meetup and megaphone records for all users in one transaction;
     * hiring records are removed only by logoutHiring.
     */
    suspend fun logout() = userRealm.write {
        delete(query(RealmUserDetailInfo::class).find())
        delete(query(RealmWalletUserInfo::class).find())
        delete(query(RealmMeetupUserInfo::class).find())
        delete(query(RealmMegaphoneUserInfo::class).find())
    }

    suspend fun logoutDesla() = deslaRealm.write {
        delete(query(RealmDatingUserInfo::class).find())
        delete(query(RealmDatingCompanyInfo::class).find())
    }

    /**
     * Each of these per-service logouts deletes every record of a single type in userRealm.
     */
    suspend fun logoutMeetup() = userRealm.write {
        delete(query(RealmMeetupUserInfo::class).find())
    }

    suspend fun logoutMegaphone() = userRealm.write {
        delete(query(RealmMegaphoneUserInfo::class).find())
    }

    suspend fun logoutHiring() = userRealm.write {
        delete(query(RealmHiringUserInfo::class).find())
    }

    suspend fun logoutShop() = userRealm.write {
        delete(query(RealmWalletUserInfo::class).find())
    }

    /**
     * These readers return the first record matching appUserId, or null, without opening a write
     * transaction.
     */
    fun getMeetupUserInfo(appUserId: String?) = userRealm.query(RealmMeetupUserInfo::class, "$APP_USER_ID == $0", appUserId).first().find()

    fun getMegaphoneUserInfo(appUserId: String?) = userRealm.query(RealmMegaphoneUserInfo::class, "$APP_USER_ID == $0", appUserId).first().find()

    fun getHiringUserInfo(appUserId: String?) = userRealm.query(RealmHiringUserInfo::class, "$APP_USER_ID == $0", appUserId).first().find()

    /**
     * Dating records are read from deslaRealm, matching where the update methods store them.
     */
    fun getDatingUserInfo(appUserId: String?) = deslaRealm.query(RealmDatingUserInfo::class, "$APP_USER_ID == $0", appUserId).first().find()

    fun getDatingCompanyInfo(appUserId: String?) = deslaRealm.query(RealmDatingCompanyInfo::class, "$APP_USER_ID == $0", appUserId).first().find()

    /**
     * These strings are used as property names in query and sort expressions, so they must match
     * the fields of the Realm classes.
     */
    companion object {
        private const val USER_ID = "userId"
        private const val APP_USER_ID = "appUserId"
        private const val LAST_LOGIN_AT_LOCALLY = "lastLoginAtLocally"
    }
}
