/*
 * Holds one user's full profile as decoded from JSON, with each property bound to a snake_case key
 * through Moshi's Json annotation, imported here under the alias JsonName. The class fills in
 * every IUserInfo member through an override and adds account fields beyond that interface, such
 * as contact details, Facebook ids, admin and vendor flags, and a token. Only bucket,
 * accessExpiredAt and token are var, so a holder can update them in place after decoding while
 * every other field stays fixed.
 */
package com.alsaria.auth.model.data.user

import com.squareup.moshi.Json as JsonName
import app.model.Gender
import app.enums.CardColor
import app.enums.ReviewStatus

/**
 * As a data class, its equals, hashCode and copy cover all constructor properties, the var ones
 * included, so changing token or bucket changes the hash of an instance already used as a key in a
 * hash-based set or map. Times come in two widths: loginAt and createdAt are Int, while
 * accessExpiredAt, birthday and dataUpdatedAt are nullable Long.
 */
data class UserDetailInfo(
    @JsonName(name = "user_id") override val userId: String,
    @JsonName(name = "username") override val userName: String,
    @JsonName(name = "gender") override val gender: Gender?,
    @JsonName(name = "bio") override val bio: String?,
    @JsonName(name = "link") override val link: String?,
    @JsonName(name = "picture") override val picture: String?,
    @JsonName(name = "cover") override val cover: String?,
    @JsonName(name = "login_at") override val loginAt: Int,
    @JsonName(name = "is_official") override val isOfficial: Boolean,
    @JsonName(name = "level") override val level: Int,
    @JsonName(name = "department") override val department: String?,
    @JsonName(name = "post_count") override val postCount: Int,
    @JsonName(name = "favorites_count") override val favoritesCount: Int,
    @JsonName(name = "followers_count") override val followersCount: Int,
    @JsonName(name = "comment_count") override val commentCount: Int,
    @JsonName(name = "likes") override val likes: Int,
    @JsonName(name = "superlikes") override val superLikes: Int,
    @JsonName(name = "is_followed") override val isFollowed: Boolean,
    @JsonName(name = "review_status") override val reviewStatus: ReviewStatus,
    @JsonName(name = "notif_badge") override val notifBadge: Int,
    @JsonName(name = "msg_badge") override val msgBadge: Int,
    @JsonName(name = "healing_score") override val healingScore: Int,
    @JsonName(name = "created_at") override val createdAt: Int,
    @JsonName(name = "facility") override val facility: String?,
    @JsonName(name = "alma_mater") override val almaMater: String?,
    @JsonName(name = "position") override val position : String?,
    @JsonName(name = "specialties") override val specialties: List<Specialty>?,
    @JsonName(name = "clinics") override val clinics: List<Clinic>?,
    @JsonName(name = "specialty_badge") override val specialtyBadge: CardColor?,
    @JsonName(name = "character") override val character: String?,
    @JsonName(name = "bucket") override var bucket: BucketDetail?,
    @JsonName(name = "access_expired_at") override var accessExpiredAt: Long?,
    @JsonName(name = "fb_app_id") val fbAppId: String?,
    @JsonName(name = "facebook_id") val facebookId: String?,
    @JsonName(name = "license_url") val licenseUrl: String?,
    @JsonName(name = "is_admin") val isAdmin: Boolean,
    @JsonName(name = "notif_type") val notifType: String?,
    @JsonName(name = "phone") val phone: String?,
    @JsonName(name = "is_vendor") val isVendor: Boolean,
    @JsonName(name = "email") val email: String?,
    @JsonName(name = "birthday") val birthday: Long?,
    @JsonName(name = "data_updated_at") val dataUpdatedAt: Long?,
    @JsonName(name = "token") var token: String?
) : IUserInfo
