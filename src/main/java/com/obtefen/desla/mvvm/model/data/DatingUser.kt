/*
 * Holds one dating candidate as read from JSON, with each Json annotation binding a snake_case key
 * to a camelCase property. The class is exposed through the UserProfile interface, so shared
 * profile code can read the common fields. likedMe, recommend and isBlur are the only properties
 * declared without override, and they are reachable only through DatingUser itself.
 */
package com.obtefen.desla.mvvm.model.data

import app.dating.info.BloodType
import app.dating.info.DayOff
import app.dating.info.DrinkingHabit
import app.dating.info.EatingHabit
import app.dating.info.FitnessLevel
import app.dating.info.PetOwnership
import app.dating.info.RelationshipGoal
import app.dating.info.SmokingHabit
import app.enums.JobTitle
import app.model.Gender
import app.profile.UserProfile
import com.torletia.base.mvvm.model.data.rate.Company
import com.alsaria.auth.model.data.desla.DatingActionData
import com.squareup.moshi.Json as JsonName

/**
 * Data-class equality, hashCode and copy cover every constructor property, including action,
 * distance and the three flags. So two instances with the same userId still compare unequal once
 * any other field differs. No property has a default, so every construction must pass all of them.
 * Only the nullable ones, such as the tag lists, photos and lifestyle answers, may be null.
 */
data class DatingUser(
    @JsonName(name = "user_id")override val userId: String,
    @JsonName(name = "name")override val name: String,
    @JsonName(name = "gender")override val gender: Gender,
    @JsonName(name = "birthday")override val birthday: Long,
    @JsonName(name = "self_tags")override val selfTags: List<String>?,
    @JsonName(name = "ideal_tags")override val idealTags: List<String>?,
    @JsonName(name = "medias")override val medias: List<String>?,
    @JsonName(name = "intro")override val intro: String?,
    @JsonName(name = "job")override val job: JobTitle?,
    @JsonName(name = "action")override val action: DatingActionData,
    @JsonName(name = "card_frame")override val cardFrame: String?,
    @JsonName(name = "main_photo")override val mainPhoto: String?,
    @JsonName(name = "work_photo")override val workPhoto: String?,
    @JsonName(name = "daily_photo")override val dailyPhoto: String?,
    @JsonName(name = "hobby_photo")override val hobbyPhoto: String?,
    @JsonName(name = "logined_at")override val loginedAt: Long,
    @JsonName(name = "find_relation")override val findRelation: RelationshipGoal?,
    @JsonName(name = "pet")override val pet: PetOwnership?,
    @JsonName(name = "workout")override val workout: FitnessLevel?,
    @JsonName(name = "smoke")override val smoke: SmokingHabit?,
    @JsonName(name = "drink")override val drink: DrinkingHabit?,
    @JsonName(name = "holiday")override val holiday: DayOff?,
    @JsonName(name = "foodie")override val foodie: EatingHabit?,
    @JsonName(name = "blood_type")override val bloodType: BloodType?,
    @JsonName(name = "character")override val character: Company?,
    @JsonName(name = "is_vip")override val isVip: Boolean?,
    @JsonName(name = "distance")override val distance: Long?,
    @JsonName(name = "liked_me")val likedMe: Boolean,
    @JsonName(name = "recommend")val recommend: Boolean,
    @JsonName(name = "is_blur")val isBlur: Boolean): UserProfile
