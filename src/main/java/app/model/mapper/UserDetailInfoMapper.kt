/*
 * Converts between the stored Realm user record and the plain UserDetailInfo model, and derives
 * display data from it. The read helpers convert the record with toUserDetailInfo first, so their
 * answers come from the model, not the raw fields. update writes a model back onto an existing
 * record field by field, rebuilding both lists and stamping the local login time. If the record is
 * managed by a realm, Realm only allows that change inside a write transaction.
 */
package app.model.mapper

import android.content.Context
import app.category.PostCategory
import app.category.toPostCategory
import app.text.getAnonymousAvatarRes
import app.text.getAnonymousNameRes
import com.alsaria.auth.model.data.realm.RealmClinic
import com.alsaria.auth.model.data.realm.RealmSpeciality
import com.alsaria.auth.model.data.realm.RealmUserDetailInfo
import com.alsaria.auth.model.data.user.UserDetailInfo
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import model.convert.toRealmBucketDetail
import model.convert.toRealmClinic
import model.convert.toRealmSpecialty

/**
 * Builds a full UserDetailInfo copy, including both mapped lists, just to look up the anonymous
 * avatar resource.
 */
fun RealmUserDetailInfo.anonymousAvatarRes(context: Context): Int {
    return this.toUserDetailInfo().getAnonymousAvatarRes(context)
}

/**
 * Like anonymousAvatarRes, this converts the whole record first and then asks the model for the
 * anonymous name resource.
 */
fun RealmUserDetailInfo.anonymousNameRes(context: Context): Int {
    return this.toUserDetailInfo().getAnonymousNameRes(context)
}

/**
 * When ProfileCharacter.from yields null, ProfessionCharacter is the fallback, so the result is
 * never null.
 */
fun RealmUserDetailInfo.getCharacterType(context: Context): ProfileCharacter {
    return ProfileCharacter.from(context, this.toUserDetailInfo().character)
        ?: ProfileCharacter.ProfessionCharacter
}

/**
 * Example: specialties A and B plus one clinic give [A, B, clinic category], while no specialties
 * and no clinics give an empty list.
 */
fun RealmUserDetailInfo.getSpecialityClinicPostCategories(): List<PostCategory> {
    val userDetailInfo = this.toUserDetailInfo()
    // Null specialties in the model yield an empty list instead of an error.
    val mutableList = userDetailInfo.specialties?.map {
        it.toPostCategory()
    } ?: listOf()

    // The clinic category goes last, and only when the user has clinics
    return mutableList.let {
        // A null clinic list counts as empty; the list is copied to a mutable one only when the
        // clinic category must be appended.
        if ((userDetailInfo.clinics?.let { clinics -> clinics.toList() } ?: listOf()).isNotEmpty()) {
            it.toMutableList().apply { add(PostCategory.getClinicPostCategory()) }
        } else {
            it
        }
    }
}

/**
 * Copies every stored field into a new model; speciality and clinic lists are mapped element by
 * element, and bucket is null when no bucket detail is stored.
 */
fun RealmUserDetailInfo.toUserDetailInfo(): UserDetailInfo {
    return UserDetailInfo(
        userId = this.userId,
        userName = this.userName,
        gender = this.gender,
        bio = this.bio,
        link = this.link,
        picture = this.picture,
        cover = this.cover,
        loginAt = this.loginAt,
        isOfficial = this.isOfficial,
        level = this.level,
        department = this.department,
        postCount = this.postCount,
        favoritesCount = this.favoritesCount,
        followersCount = this.followersCount,
        commentCount = this.commentCount,
        likes = this.likes,
        superLikes = this.superLikes,
        isFollowed = this.isFollowed,
        reviewStatus = this.reviewStatus,
        notifBadge = this.notifBadge,
        msgBadge = this.msgBadge,
        healingScore = this.healingScore,
        createdAt = this.createdAt,
        facility = this.facility,
        almaMater = this.almaMater,
        position = this.position,

        specialties = this.specialties.map { it.toSpecialty() },
        clinics = this.clinics.map { it.toClinic() },
        specialtyBadge = this.specialtyBadge,

        character = this.character,
        bucket = bucketDetail?.toBucketDetail(),
        accessExpiredAt = this.accessExpiredAt,
        fbAppId = this.fbAppId,
        facebookId = this.facebookId,
        licenseUrl = this.licenseUrl,
        isAdmin = this.isAdmin,
        notifType = this.notifType,
        phone = this.phone,
        isVendor = this.isVendor,
        email = this.email,
        birthday = this.birthday,
        dataUpdatedAt = this.dataUpdatedAt,
        token = this.token
    )
}

/**
 * Overwrites the record in place with the model's values; userId is never written, so the record
 * keeps its id.
 */
fun RealmUserDetailInfo.update(userDetailInfo: UserDetailInfo) {
    this.userName = userDetailInfo.userName
    // Gender, review status and specialty badge go into raw backing fields through each value's
    // value, and a null gender or badge stores null.
    this._gender = userDetailInfo.gender?.value
    this.bio = userDetailInfo.bio
    this.link = userDetailInfo.link
    this.picture = userDetailInfo.picture
    this.cover = userDetailInfo.cover
    this.loginAt = userDetailInfo.loginAt
    this.isOfficial = userDetailInfo.isOfficial
    this.level = userDetailInfo.level
    this.department = userDetailInfo.department
    this.postCount = userDetailInfo.postCount
    this.favoritesCount = userDetailInfo.favoritesCount
    this.followersCount = userDetailInfo.followersCount
    this.commentCount = userDetailInfo.commentCount
    this.likes = userDetailInfo.likes
    this.superLikes = userDetailInfo.superLikes
    this.isFollowed = userDetailInfo.isFollowed
    // reviewStatus is read without a null check, unlike gender and badge.
    this._reviewStatus = userDetailInfo.reviewStatus.value
    this.notifBadge = userDetailInfo.notifBadge
    this.msgBadge = userDetailInfo.msgBadge
    this.healingScore = userDetailInfo.healingScore
    this.createdAt = userDetailInfo.createdAt
    this.facility = userDetailInfo.facility
    this.almaMater = userDetailInfo.almaMater
    this.position = userDetailInfo.position

    // A null specialty list in the model replaces the stored entries with an empty RealmList
    // rather than keeping the old ones.
    this.specialties =
        userDetailInfo.specialties?.map { it.toRealmSpecialty() }?.toRealmList()
            ?: realmListOf(*arrayOf<RealmSpeciality>())
    // Clinics follow the same rule: null becomes an empty list.
    this.clinics =
        userDetailInfo.clinics?.map { it.toRealmClinic() }?.toRealmList()
            ?: realmListOf(*arrayOf<RealmClinic>())
    this._specialtyBadge = userDetailInfo.specialtyBadge?.value
    this.character = userDetailInfo.character
    this.accessExpiredAt = userDetailInfo.accessExpiredAt
    this.facebookId = userDetailInfo.facebookId
    this.fbAppId = userDetailInfo.fbAppId
    this.licenseUrl = userDetailInfo.licenseUrl
    this.isAdmin = userDetailInfo.isAdmin
    this.notifType = userDetailInfo.notifType
    this.phone = userDetailInfo.phone
    this.isVendor = userDetailInfo.isVendor
    this.email = userDetailInfo.email
    this.birthday = userDetailInfo.birthday
    this.dataUpdatedAt = userDetailInfo.dataUpdatedAt
    // A null or empty token never overwrites the stored one, so the existing token survives.
    if (!userDetailInfo.token.isNullOrEmpty()) {
        this.token = userDetailInfo.token
    }
    // Unlike the token, a missing bucket clears the stored bucket detail to null.
    this.bucketDetail = userDetailInfo.bucket?.toRealmBucketDetail()
    // Stores the local time in whole seconds, e.g. 1700000000123 ms becomes 1700000000.
    this.lastLoginAtLocally = System.currentTimeMillis() / 1000L
}
