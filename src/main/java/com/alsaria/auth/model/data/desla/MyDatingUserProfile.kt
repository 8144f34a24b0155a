/*
 * Holds a user's dating profile, with each Moshi @Json name binding a snake_case JSON key to a
 * Kotlin property. The class implements UserProfile for the shared profile fields and adds its own
 * data: a token, free-pro and VIP timing, exposure, and match preferences such as age range, match
 * distance and disliked jobs. Most fields are nullable, so any code reading them must handle
 * absent values.
 */
package com.alsaria.auth.model.data.desla

import com.torletia.base.mvvm.model.data.rate.Company
import com.squareup.moshi.Json as JsonName
import app.model.Gender
import app.enums.JobTitle
import app.dating.info.BloodType
import app.dating.info.DrinkingHabit
import app.dating.info.EatingHabit
import app.dating.info.FitnessLevel
import app.dating.info.DayOff
import app.dating.info.PetOwnership
import app.dating.info.RelationshipGoal
import app.dating.info.SmokingHabit
import app.profile.UserProfile

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including the
 * reassignable ones (medias, token, nextFreeProActiveAt, nextFreeProExtendDay, vipExpiredAt,
 * exposure). Reassigning one of these while the object is held in a hash-based set or map changes
 * its hash. Only dislikeJobs has a default, an empty list. Direct construction may leave it out,
 * but every other argument must be passed, including the nullable ones.
 */
data class MyDatingUserProfile

    (
    @JsonName(name = "user_id")
    override val userId: String,
    @JsonName(name = "name")
    override val name: String,
    @JsonName(name = "gender")
    override val gender: Gender,
    @JsonName(name = "birthday")
    override val birthday: Long,
    @JsonName(name = "self_tags")
    override val selfTags: List<String>?,
    @JsonName(name = "ideal_tags")
    override val idealTags: List<String>?,
    @JsonName(name = "medias")
    override var medias: List<String>?,
    @JsonName(name = "intro")
    override val intro: String?,
    @JsonName(name = "job")
    override val job: JobTitle?,
    @JsonName(name = "action")
    override val action: DatingActionData,
    @JsonName(name = "card_frame")
    override val cardFrame: String?,
    @JsonName(name = "main_photo")
    override val mainPhoto: String?,
    @JsonName(name = "work_photo")
    override val workPhoto: String?,
    @JsonName(name = "daily_photo")
    override val dailyPhoto: String?,
    @JsonName(name = "hobby_photo")
    override val hobbyPhoto: String?,
    @JsonName(name = "logined_at")
    override val loginedAt: Long,
    @JsonName(name = "distance")
    override val distance: Long?,
    @JsonName(name = "find_relation")
    override val findRelation: RelationshipGoal?,
    @JsonName(name = "pet")
    override val pet: PetOwnership?,
    @JsonName(name = "workout")
    override val workout: FitnessLevel?,
    @JsonName(name = "smoke")
    override val smoke: SmokingHabit?,
    @JsonName(name = "drink")
    override val drink: DrinkingHabit?,
    @JsonName(name = "holiday")
    override val holiday: DayOff?,
    @JsonName(name = "foodie")
    override val foodie: EatingHabit?,
    @JsonName(name = "blood_type")
    override val bloodType: BloodType?,
    @JsonName(name = "character")
    override val character: Company?,
    @JsonName(name = "is_vip")
    override val isVip: Boolean?,
    @JsonName(name = "token")
    var token: String?,
    @JsonName(name = "next_free_pro_active_at")
    var nextFreeProActiveAt: Long?,
    @JsonName(name = "next_free_pro_extend_day")
    var nextFreeProExtendDay: Int?,
    @JsonName(name = "vip_expired_at")
    var vipExpiredAt: Long?,
    @JsonName(name = "exposure")
    var exposure: Int?,
    @JsonName(name = "age_max")
    val ageMax: Int?,
    @JsonName(name = "age_min")
    val ageMin: Int?,
    @JsonName(name = "match_distance")
    val matchDistance: Long?,
    @JsonName(name = "dislike_jobs")
    val dislikeJobs: List<JobTitle> = emptyList(),
) : UserProfile {
}
