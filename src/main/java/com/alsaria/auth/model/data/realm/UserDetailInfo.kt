package com.alsaria.auth.model.data.realm

/**
 * The user record as RealmUserDetailInfo's two mapping constructors read it: the profile fields
 * flat, the account's fields under [membership]. UserDatabase maps the app's user model through
 * its mapper instead; these are the shapes those constructors take.
 */
open class UserDetailInfo(
    val userId: String = "",
    val userName: String = "",
    val gender: String? = null,
    val bio: String? = null,
    val link: String? = null,
    val picture: String? = null,
    val cover: String? = null,
    val loginAt: Int = 0,
    val isOfficial: Boolean = false,
    val level: Int = 0,
    val department: String? = null,
    val postCount: Int = 0,
    val favoritesCount: Int = 0,
    val followersCount: Int = 0,
    val commentCount: Int = 0,
    val likes: Int = 0,
    val superLikes: Int = 0,
    val isFollowed: Boolean = false,
    open val reviewStatus: String? = null,
    val healingScore: Int = 0,
    val createdAt: Int = 0,
    val facility: String? = null,
    val position: String? = null,
    val specialties: List<RealmSpeciality>? = null,
    val clinics: List<RealmClinic>? = null,
    val fbAppId: String? = null,
    val facebookId: String? = null,
    val licenseUrl: String? = null,
    val membership: Membership? = null,
)

/** The same record as the login answers it, with its session token. */
class UserTokenInfo(
    override val reviewStatus: String = "",
    val token: String? = null,
) : UserDetailInfo()

class Membership(
    val notifBadge: Int? = null,
    val msgBadge: Int? = null,
    val specialtyBadge: String? = null,
    val personality: String? = null,
    val accessExpiredAt: Long? = null,
    val isAdmin: Boolean? = null,
    val notifType: String? = null,
    val phone: String? = null,
    val isVendor: Boolean? = null,
    val email: String? = null,
    val birthday: Long? = null,
    val updatedAt: Long? = null,
    val lastLoginAt: Long? = null,
)
