/*
 * Declares the user profile fields that implementations expose, each tagged with its snake_case
 * JSON key, and holds no logic of its own. Most counters and flags are non-null, while text
 * fields, lists, gender, bucket and specialty badge are nullable.
 */
package com.alsaria.auth.model.data.user

import com.squareup.moshi.Json as JsonName

import app.model.Gender

import app.enums.ReviewStatus
import app.enums.CardColor

interface IUserInfo {
    /**
     * Only accessExpiredAt and bucket are var, so an implementation must let them be reassigned
     * after construction.
     */
    @JsonName(name = "access_expired_at")
    var accessExpiredAt: Long?

    @JsonName(name = "alma_mater")
    val almaMater: String?

    @JsonName(name = "bio")
    val bio: String?

    @JsonName(name = "bucket")
    var bucket: BucketDetail?

    @JsonName(name = "character")
    val character: String?

    @JsonName(name = "clinics")
    val clinics: List<Clinic>?

    @JsonName(name = "comment_count")
    val commentCount: Int

    @JsonName(name = "cover")
    val cover: String?

    @JsonName(name = "created_at")
    val createdAt: Int

    @JsonName(name = "department")
    val department: String?

    @JsonName(name = "facility")
    val facility: String?

    @JsonName(name = "favorites_count")
    val favoritesCount: Int

    @JsonName(name = "followers_count")
    val followersCount: Int

    @JsonName(name = "gender")
    val gender: Gender?

    @JsonName(name = "healing_score")
    val healingScore: Int

    @JsonName(name = "is_followed")
    val isFollowed: Boolean

    @JsonName(name = "is_official")
    val isOfficial: Boolean

    @JsonName(name = "level")
    val level: Int

    @JsonName(name = "likes")
    val likes: Int

    @JsonName(name = "link")
    val link: String?

    @JsonName(name = "login_at")
    val loginAt: Int

    @JsonName(name = "msg_badge")
    val msgBadge: Int

    @JsonName(name = "notif_badge")
    val notifBadge: Int

    @JsonName(name = "picture")
    val picture: String?

    @JsonName(name = "position")
    val position: String?

    @JsonName(name = "post_count")
    val postCount: Int

    /**
     * reviewStatus is non-null, so every implementation must always supply a ReviewStatus value.
     */
    @JsonName(name = "review_status")
    val reviewStatus: ReviewStatus

    /**
     * Specialty and the Clinic list above are Parcelable types, unlike this interface itself.
     */
    @JsonName(name = "specialties")
    val specialties: List<Specialty>?

    @JsonName(name = "specialty_badge")
    val specialtyBadge: CardColor?

    @JsonName(name = "superlikes")
    val superLikes: Int

    /**
     * userId and userName are non-null Strings, the only required text fields here.
     */
    @JsonName(name = "user_id")
    val userId: String

    @JsonName(name = "username")
    val userName: String
}
