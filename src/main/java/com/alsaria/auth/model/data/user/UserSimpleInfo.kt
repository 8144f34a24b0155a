/*
 * UserSimpleInfo holds one user's profile, filled from JSON whose keys are set by the Moshi name
 * annotations, and serves it through IUserInfo. It also implements Android's Parcelable so it can
 * move through a Parcel. writeToParcel writes the fields in one fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so any added, removed or
 * reordered field must change both sides together. Nullable enums, lists, the bucket and
 * accessExpiredAt each go after an int presence flag of 1 or 0, while nullable strings are written
 * directly. Enums travel by constant name and come back through valueOf.
 */
package com.alsaria.auth.model.data.user

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json as JsonName

import app.model.Gender

import app.enums.CardColor
import app.enums.ReviewStatus

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, including the
 * two var properties bucket and accessExpiredAt, which callers may reassign after construction.
 */
data class UserSimpleInfo(
    @JsonName(name = "user_id")
    override val userId: String,
    @JsonName(name = "username")
    override val userName: String,
    @JsonName(name = "gender")
    override val gender: Gender?,
    @JsonName(name = "bio")
    override val bio: String?,
    @JsonName(name = "link")
    override val link: String?,
    @JsonName(name = "picture")
    override val picture: String?,
    @JsonName(name = "cover")
    override val cover: String?,
    @JsonName(name = "login_at")
    override val loginAt: Int,
    @JsonName(name = "is_official")
    override val isOfficial: Boolean,
    @JsonName(name = "level")
    override val level: Int,
    @JsonName(name = "department")
    override val department: String?,
    @JsonName(name = "post_count")
    override val postCount: Int,
    @JsonName(name = "favorites_count")
    override val favoritesCount: Int,
    @JsonName(name = "followers_count")
    override val followersCount: Int,
    @JsonName(name = "comment_count")
    override val commentCount: Int,
    @JsonName(name = "likes")
    override val likes: Int,
    @JsonName(name = "superlikes")
    override val superLikes: Int,
    @JsonName(name = "is_followed")
    override val isFollowed: Boolean,
    @JsonName(name = "review_status")
    override val reviewStatus: ReviewStatus,
    @JsonName(name = "notif_badge")
    override val notifBadge: Int,
    @JsonName(name = "msg_badge")
    override val msgBadge: Int,
    @JsonName(name = "healing_score")
    override val healingScore: Int,
    @JsonName(name = "created_at")
    override val createdAt: Int,
    @JsonName(name = "facility")
    override val facility: String?,
    @JsonName(name = "alma_mater")
    override val almaMater: String?,
    @JsonName(name = "position")
    override val position: String?,
    @JsonName(name = "specialties")
    override val specialties: List<Specialty>?,
    @JsonName(name = "clinics")
    override val clinics: List<Clinic>?,
    @JsonName(name = "specialty_badge")
    override val specialtyBadge: CardColor?,
    @JsonName(name = "character")
    override val character: String?,
    @JsonName(name = "bucket")
    override var bucket: BucketDetail?,
    @JsonName(name = "access_expired_at")
    override var accessExpiredAt: Long?
) : IUserInfo, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSimpleInfo> = object : Parcelable.Creator<UserSimpleInfo> {
            // The arguments are positional and follow writeToParcel's write order. readString()!!
            // on userId, userName and the enum names throws if a null string was read, and valueOf
            // throws IllegalArgumentException for a name with no matching constant.
            override fun createFromParcel(parcel: Parcel): UserSimpleInfo = UserSimpleInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) Gender.valueOf(parcel.readString()!!) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                ReviewStatus.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // A presence flag, then the element count, then each element without its own flag
                if (parcel.readInt() != 0) {
                    // The element count is read only when the flag is 1. An empty list is written
                    // as flag 1 then count 0, so it comes back as an empty list, not as null.
                    val size = parcel.readInt()
                    ArrayList<Specialty>(size).apply {
                        // For example, two specialties are written as ints 1 and 2 followed by two
                        // Specialty records, and this loop reads back exactly two records.
                        repeat(size) { add(Specialty.CREATOR.createFromParcel(parcel)) }
                    }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Clinic>(size).apply {
                        repeat(size) { add(Clinic.CREATOR.createFromParcel(parcel)) }
                    }
                } else null,
                if (parcel.readInt() != 0) CardColor.valueOf(
                    parcel.readString()!!
                ) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) BucketDetail.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readLong() else null
            )

            // Fills a typed array with nulls, which Android uses when unparcelling arrays of this
            // type.
            override fun newArray(size: Int): Array<UserSimpleInfo?> =
                arrayOfNulls(size)
        }
    }

    // Returning 0 reports that no file descriptors are written into the parcel.
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.userId)
        parcel.writeString(this.userName)
        // The flag is needed because only the name string is written, and a null enum has no name.
        // Smart-casting works here because gender is a val.
        if (this.gender != null) {
            parcel.writeInt(1)
            parcel.writeString(this.gender.name)
        } else {
            parcel.writeInt(0)
        }
        // Parcel.writeString accepts null and readString returns it, so these nullable strings
        // need no presence flag.
        parcel.writeString(this.bio)
        parcel.writeString(this.link)
        parcel.writeString(this.picture)
        parcel.writeString(this.cover)
        parcel.writeInt(this.loginAt)
        // Booleans go out as 1 or 0 and are read back with != 0, so any nonzero int would also
        // read as true.
        parcel.writeInt(if (this.isOfficial) 1 else 0)
        parcel.writeInt(this.level)
        parcel.writeString(this.department)
        parcel.writeInt(this.postCount)
        parcel.writeInt(this.favoritesCount)
        parcel.writeInt(this.followersCount)
        parcel.writeInt(this.commentCount)
        parcel.writeInt(this.likes)
        parcel.writeInt(this.superLikes)
        parcel.writeInt(if (this.isFollowed) 1 else 0)
        // reviewStatus is non-null, so its name is written without a flag, and the reader's !!
        // relies on this.
        parcel.writeString(this.reviewStatus.name)
        parcel.writeInt(this.notifBadge)
        parcel.writeInt(this.msgBadge)
        parcel.writeInt(this.healingScore)
        parcel.writeInt(this.createdAt)
        parcel.writeString(this.facility)
        parcel.writeString(this.almaMater)
        parcel.writeString(this.position)
        // The flag, the count, then each element without its own flag. This matches what the
        // reader expects.
        if (this.specialties != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.specialties.size)
            for (specialty in this.specialties) {
                specialty.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (this.clinics != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.clinics.size)
            for (clinic in this.clinics) {
                clinic.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (this.specialtyBadge != null) {
            parcel.writeInt(1)
            parcel.writeString(this.specialtyBadge.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.character)
        // bucket is a var, so it is copied to a local to allow the smart cast and to write one
        // consistent value.
        val bucket = this.bucket
        if (bucket != null) {
            parcel.writeInt(1)
            bucket.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // writeLong cannot take null, so a presence flag comes first and the Long is written only
        // when it is present.
        val accessExpiredAt = this.accessExpiredAt
        if (accessExpiredAt != null) {
            parcel.writeInt(1)
            parcel.writeLong(accessExpiredAt)
        } else {
            parcel.writeInt(0)
        }
    }
}
