/*
 * Keeps a flat, storable copy of a user's profile for the Realm Kotlin database. The secondary
 * constructor takes a UserDetailInfo and copies values from its own fields and from its nested
 * datingInfo into this one object, so readers of the local store see a single record. Missing
 * source values become 0 for counts and ids, an empty string for some text fields, and stay null
 * for the rest.
 */
package com.alsaria.auth.model.data.realm

import io.realm.kotlin.types.RealmObject

/**
 * Realm Kotlin builds stored objects through the empty primary constructor, so the copying
 * constructor below must delegate to it and every property needs a default value.
 */
class RealmUserDetailInfo () : RealmObject {

    var uid = ""
    var birthday: String? = null
    var city_id = 0
    var city_name: String? = null
    var connect_date: String? = null
    var district_id = 0
    var district_name: String? = null
    var email: String? = null
    var emailpublic_key: String? = null
    var emailverified: String? = null
    var fcm: String? = null
    var fcmtoken: String? = null
    var firstName: String? = null

    var followercount = 0
    var followingcount = 0
    var gender_id = 0
    var github: String? = null
    var happiness: Int? = null
    var healingScore: Int = 0

    /**
     * Nullable Long that is filled from the top-level last_login_at_locally, not from datingInfo.
     */
    var lastLoginAtLocally: Long? = null
    var level = 0
    var licenseUrl: String? = null
    var likes = 0
    var link: String? = null
    var loginAt = 0
    var msgBadge = 0
    var notifBadge = 0
    var notifType: String? = null
    var phone: String? = null
    var picture: String? = null
    var public_key: String? = ""
    var referral_code: String? = null
    var registerat: String? = null
    var reset_cert: String? = null
    var reset_code: String? = null
    var reset_pwd: String? = null
    var reset_token: String? = null
    var role: String? = null
    var copies: String? = null
    var avatar: String? = null
    var created_at: Long? = null
    var currency: String? = null
    var driving = 0
    var unit = 0

    /**
     * Reads from two sources: uid, email, emailpublic_key, emailverified, fcm, fcmtoken,
     * firstName, reset_cert, role and last_login_at_locally come from data itself, and the rest
     * come from data.datingInfo. If datingInfo is null, every field read through it falls back, so
     * city_id becomes 0 while city_name stays null.
     */
    constructor(data: UserDetailInfo) : this() {
        this.uid = data?.uid ?: ""
        this.birthday = data?.datingInfo?.birthday
        this.city_id = data?.datingInfo?.city_id ?: 0
        this.city_name = data?.datingInfo?.city_name
        this.connect_date = data?.datingInfo?.connect_date
        this.district_id = data?.datingInfo?.district_id ?: 0
        this.district_name = data?.datingInfo?.district_name
        // Unlike the datingInfo text fields, these top-level strings are stored as an empty string
        // instead of null, so a null email becomes "".
        this.email = data?.email ?: ""
        this.emailpublic_key = data?.emailpublic_key ?: ""
        this.emailverified = data?.emailverified ?: ""
        this.fcm = data?.fcm ?: ""
        this.fcmtoken = data?.fcmtoken ?: ""
        this.firstName = data?.firstName ?: ""
        this.followercount = data?.datingInfo?.followercount ?: 0
        this.followingcount = data?.datingInfo?.followingcount ?: 0
        this.gender_id = data?.datingInfo?.gender_id ?: 0
        this.github = data?.datingInfo?.github
        // The source name healing_score maps to healingScore, and a null score is stored as 0.
        this.healingScore = data?.datingInfo?.healing_score ?: 0
        this.lastLoginAtLocally = data?.last_login_at_locally
        this.level = data?.datingInfo?.level ?: 0
        this.licenseUrl = data?.datingInfo?.license_url
        this.likes = data?.datingInfo?.likes ?: 0
        this.link = data?.datingInfo?.link
        this.loginAt = data?.datingInfo?.login_at ?: 0
        this.msgBadge = data?.datingInfo?.msg_badge ?: 0
        this.notifBadge = data?.datingInfo?.notif_badge ?: 0
        this.notifType = data?.datingInfo?.notif_type
        this.phone = data?.datingInfo?.phone
        this.picture = data?.datingInfo?.picture
        this.public_key = data?.datingInfo?.public_key ?: ""
        this.referral_code = data?.datingInfo?.referral_code
        this.registerat = data?.datingInfo?.registerat
        this.reset_cert = data?.reset_cert ?: ""
        this.reset_code = data?.datingInfo?.reset_code
        this.reset_pwd = data?.datingInfo?.reset_pwd
        this.reset_token = data?.datingInfo?.reset_token
        this.role = data?.role ?: ""
        this.copies = data?.datingInfo?.copies
        this.avatar = data?.datingInfo?.avatar
        this.created_at = data?.datingInfo?.created_at
        this.currency = data?.datingInfo?.currency
        this.driving = data?.datingInfo?.driving ?: 0
        this.unit = data?.datingInfo?.unit ?: 0
    }


}
