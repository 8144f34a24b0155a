package com.alsaria.auth.model.data.desla

import ds.q_2

/**
 * The updater value is required and non-null, so every body carries exactly one Updater, even when
 * all of its fields are null.
 */
data class DatingPatchMeReqBody(
    @q_2(name = "updater") val updater: Updater
) {
    /**
     * Every field defaults to null, so a caller names only the fields it sets. No check here ties
     * ageMin to ageMax or bounds latitude and longitude, so any such rule rests with the caller.
     */
    data class Updater(
        @q_2(name = "name") val name: String? = null,
        @q_2(name = "birthday") val birthday: Long? = null,
        @q_2(name = "self_tags") val selfTags: List<String>? = null,
        @q_2(name = "medias") val medias: List<String>? = null,
        @q_2(name = "push_token") val pushToken: String? = null,
        @q_2(name = "work_photo") val workPhoto: String? = null,
        @q_2(name = "daily_photo") val dailyPhoto: String? = null,
        @q_2(name = "hobby_photo") val hobbyPhoto: String? = null,
        @q_2(name = "longitude") val longitude: Double? = null,
        @q_2(name = "latitude") val latitude: Double? = null,
        @q_2(name = "card_frame") val cardFrame: String? = null,
        @q_2(name = "intro") val intro: String? = null,
        @q_2(name = "prefer_gender") val preferGender: String? = null,
        @q_2(name = "find_relation") val findRelation: String? = null,
        @q_2(name = "pet") val pet: String? = null,
        @q_2(name = "workout") val workout: String? = null,
        @q_2(name = "smoke") val smoke: String? = null,
        @q_2(name = "drink") val drink: String? = null,
        @q_2(name = "holiday") val holiday: String? = null,
        @q_2(name = "foodie") val foodie: String? = null,
        @q_2(name = "blood_type") val bloodType: String? = null,
        @q_2(name = "age_max") val ageMax: Int? = null,
        @q_2(name = "age_min") val ageMin: Int? = null,
        @q_2(name = "match_distance") val matchDistance: Long? = null,
        @q_2(name = "dislike_jobs") val dislikeJobs: List<String>? = null
    )
}
