/*
 * Stores a user profile as a Realm object, filled from either a UserDetailInfo or a UserTokenInfo
 * response. Both constructors copy top-level fields directly and flatten the optional membership
 * sub-object, using 0 or false when it is missing. Three string fields are checked against a fixed
 * list, and any other value is stored as "". Read-only @Ignore properties are not persisted; they
 * turn those stored strings into enums or derive values from other fields.
 */
package com.alsaria.auth.model.data.realm

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey
import app.enums.ReviewStatus
import app.model.Gender
import app.enums.CardColor as SpecialtyBadge

class RealmUserDetailInfo : RealmObject {

    constructor(data: UserDetailInfo) {
        userId = data.userId
        userName = data.userName
        val mGender = data.gender
        // The check is an exact, case-sensitive match, so "Male" is stored as "". A null gender is
        // not in the array either, so it also takes this branch and becomes "".
        _gender = if (mGender !in arrayOf("", "male", "female")) {
            ""
        } else {
            mGender
        }
        bio = data.bio
        link = data.link
        picture = data.picture
        cover = data.cover
        loginAt = data.loginAt
        isOfficial = data.isOfficial
        level = data.level
        department = data.department
        postCount = data.postCount
        favoritesCount = data.favoritesCount
        followersCount = data.followersCount
        commentCount = data.commentCount
        likes = data.likes
        superLikes = data.superLikes
        isFollowed = data.isFollowed
        val mReviewStatus = data.reviewStatus
        _reviewStatus = if (mReviewStatus !in arrayOf("", "reviewing", "passed", "rejected")) {
            ""
        } else {
            // A null status fails the membership check and becomes "" in the first branch, so this
            // branch only receives one of the listed values.
            mReviewStatus ?: ""
        }
        // With no membership object, both badge counters fall back to 0 rather than null.
        notifBadge = data.membership?.notifBadge ?: 0
        msgBadge = data.membership?.msgBadge ?: 0
        healingScore = data.healingScore
        createdAt = data.createdAt
        facility = data.facility
        position = data.position
        // Null lists from the response become empty Realm lists, so specialties and clinics are
        // never null after construction.
        specialties = data.specialties?.toRealmList() ?: realmListOf()
        clinics = data.clinics?.toRealmList() ?: realmListOf()
        val mSpecialtyBadge = data.membership?.specialtyBadge
        // Only the listed keys are kept, e.g. "casePublish" is stored as is while "CasePublish" or
        // null becomes "".
        _specialtyBadge = if (mSpecialtyBadge !in arrayOf("", "writings", "casePublish", "topics")) {
            ""
        } else {
            mSpecialtyBadge
        }
        character = data.membership?.personality

        accessExpiredAt = data.membership?.accessExpiredAt
        fbAppId = data.fbAppId
        facebookId = data.facebookId
        licenseUrl = data.licenseUrl
        isAdmin = data.membership?.isAdmin ?: false
        notifType = data.membership?.notifType
        phone = data.membership?.phone
        isVendor = data.membership?.isVendor ?: false
        email = data.membership?.email
        birthday = data.membership?.birthday
        dataUpdatedAt = data.membership?.updatedAt
        // This constructor always leaves token null; only the UserTokenInfo constructor fills it.
        token = null
        lastLoginAtLocally = data.membership?.lastLoginAt
    }

    /**
     * Mirrors the UserDetailInfo constructor field for field, except that it copies token and has
     * no elvis on the review status, so a change to one mapping usually needs the same change
     * here.
     */
    constructor(data: UserTokenInfo) {
        userId = data.userId
        userName = data.userName
        val mGender = data.gender
        _gender = if (mGender !in arrayOf("", "male", "female")) {
            ""
        } else {
            mGender
        }
        bio = data.bio
        link = data.link
        picture = data.picture
        cover = data.cover
        loginAt = data.loginAt
        isOfficial = data.isOfficial
        level = data.level
        department = data.department
        postCount = data.postCount
        favoritesCount = data.favoritesCount
        followersCount = data.followersCount
        commentCount = data.commentCount
        likes = data.likes
        superLikes = data.superLikes
        isFollowed = data.isFollowed
        val mReviewStatus = data.reviewStatus
        _reviewStatus = if (mReviewStatus !in arrayOf("", "reviewing", "passed", "rejected")) {
            ""
        } else {
            mReviewStatus
        }
        notifBadge = data.membership?.notifBadge ?: 0
        msgBadge = data.membership?.msgBadge ?: 0
        healingScore = data.healingScore
        createdAt = data.createdAt
        facility = data.facility
        position = data.position
        specialties = data.specialties?.toRealmList() ?: realmListOf()
        clinics = data.clinics?.toRealmList() ?: realmListOf()
        val mSpecialtyBadge = data.membership?.specialtyBadge
        _specialtyBadge = if (mSpecialtyBadge !in arrayOf("", "writings", "casePublish", "topics")) {
            ""
        } else {
            mSpecialtyBadge
        }
        character = data.membership?.personality
        accessExpiredAt = data.membership?.accessExpiredAt
        fbAppId = data.fbAppId
        facebookId = data.facebookId
        licenseUrl = data.licenseUrl
        isAdmin = data.membership?.isAdmin ?: false
        notifType = data.membership?.notifType
        phone = data.membership?.phone
        isVendor = data.membership?.isVendor ?: false
        email = data.membership?.email
        birthday = data.membership?.birthday
        dataUpdatedAt = data.membership?.updatedAt
        token = data.token
        lastLoginAtLocally = data.membership?.lastLoginAt
    }

    /**
     * Realm needs a no-argument constructor to create instances when it reads stored objects.
     */
    @Suppress("RemoveEmptyPrimaryConstructor")
    constructor()

    /**
     * Stays "" from the no-argument constructor until set, so the key is only meaningful after
     * assignment.
     */
    @PrimaryKey
    var userId: String = ""
    var userName: String = ""
    /**
     * Raw stored value; callers read it through gender.
     */
    internal var _gender: String? = null

    @Ignore
    val gender: Gender? get() = _gender?.let { Gender.from(it) }
    var bio: String? = null
    var link: String? = null
    var picture: String? = null
    var cover: String? = null
    var loginAt: Int = 0
    var isOfficial: Boolean = false
    var level: Int = 0
    var department: String? = null
    var postCount: Int = 0
    var favoritesCount: Int = 0
    var followersCount: Int = 0
    var commentCount: Int = 0
    var likes: Int = 0
    var superLikes: Int = 0
    var isFollowed: Boolean = false
    internal var _reviewStatus: String = ""
    var notifBadge: Int = 0
    var msgBadge: Int = 0

    /**
     * The stored string is never null, so ReviewStatus.from always receives a value, "" by
     * default.
     */
    @Ignore
    val reviewStatus: ReviewStatus get() = ReviewStatus.from(_reviewStatus)

    var healingScore: Int = 0
    var createdAt: Int = 0
    var facility: String? = null
    /**
     * Neither constructor sets almaMater, so it is only non-null when assigned after construction.
     */
    var almaMater: String? = null
    var position: String? = null
    var specialties: RealmList<RealmSpeciality> = realmListOf()
    var clinics: RealmList<RealmClinic> = realmListOf()
    internal var _specialtyBadge: String? = null

    @Ignore
    val specialtyBadge: SpecialtyBadge? get() = SpecialtyBadge.from(_specialtyBadge)

    var character: String? = null

    var accessExpiredAt: Long? = null

    var fbAppId: String? = null

    var facebookId: String? = null

    var licenseUrl: String? = null

    var isAdmin: Boolean = false

    var notifType: String? = null
    var phone: String? = null
    var isVendor: Boolean = false
    var email: String? = null

    var birthday: Long? = null

    var dataUpdatedAt: Long? = null

    /**
     * Returns the first non-empty field in this order: bio, department, position, facility,
     * almaMater, picture, cover. For example, bio "" and department "ICU" give
     * ServerError.Department("ICU"). It returns null when all seven are null or empty, and each !!
     * comes right after its emptiness check.
     */
    @Ignore
    val getServerErrorsFromRealm: ServerError?
        get() {
            return if (!bio.isNullOrEmpty()) {
                ServerError.Bio(bio!!)
            } else if (!department.isNullOrEmpty()) {
                ServerError.Department(department!!)
            } else if (!position.isNullOrEmpty()) {
                ServerError.Position(position!!)
            } else if (!facility.isNullOrEmpty()) {
                ServerError.Facility(facility!!)
            } else if (!almaMater.isNullOrEmpty()) {
                ServerError.AlmaMater(almaMater!!)
            } else if (!picture.isNullOrEmpty()) {
                ServerError.Picture(picture!!)
            } else if (!cover.isNullOrEmpty()) {
                ServerError.Cover(cover!!)
            } else {
                null
            }
        }

    var token: String? = null

    /**
     * Not set by either constructor, so it stays null until assigned separately.
     */
    var bucketDetail: RealmBucketDetail? = null

    /**
     * Copied from membership.lastLoginAt, not from the top-level loginAt.
     */
    var lastLoginAtLocally: Long? = null


    @Ignore
    val hasUserName: Boolean get() = userName.isNotBlank()
}
