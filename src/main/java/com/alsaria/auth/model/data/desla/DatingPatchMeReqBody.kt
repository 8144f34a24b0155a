/*
 * Builds a JSON request body with Moshi, where every field that can be changed sits inside one
 * nested updater object, giving the shape {"updater": {...}} with snake_case keys set by the @Json
 * annotations. Callers fill an Updater with only the fields to send and wrap it in the outer
 * class.
 */
package com.alsaria.auth.model.data.desla

import com.squareup.moshi.Json

/**
 * The one required updater property is the only top-level key, so an Updater with no fields set
 * still produces an updater object, which is empty when Moshi skips nulls.
 */
data class DatingPatchMeReqBody(
    @Json(name = "updater") val updater: Updater
) {
    /**
     * Every property defaults to null, and Moshi's default writer leaves out null values, so only
     * the fields a caller sets reach the JSON; ageMin, ageMax and matchDistance are passed through
     * with no range or ordering check.
     */
    data class Updater(
        @Json(name = "name") val name: String? = null,
        @Json(name = "birthday") val birthday: Long? = null,
        @Json(name = "self_tags") val selfTags: List<String>? = null,
        @Json(name = "medias") val medias: List<String>? = null,
        @Json(name = "push_token") val pushToken: String? = null,
        @Json(name = "work_photo") val workPhoto: String? = null,
        @Json(name = "daily_photo") val dailyPhoto: String? = null,
        @Json(name = "hobby_photo") val hobbyPhoto: String? = null,
        @Json(name = "longitude") val longitude: Double? = null,
        @Json(name = "latitude") val latitude: Double? = null,
        @Json(name = "card_frame") val cardFrame: String? = null,
        @Json(name = "intro") val intro: String? = null,
        @Json(name = "prefer_gender") val preferGender: String? = null,
        @Json(name = "find_relation") val findRelation: String? = null,
        @Json(name = "pet") val pet: String? = null,
        @Json(name = "workout") val workout: String? = null,
        @Json(name = "smoke") val smoke: String? = null,
        @Json(name = "drink") val drink: String? = null,
        @Json(name = "holiday") val holiday: String? = null,
        @Json(name = "foodie") val foodie: String? = null,
        @Json(name = "blood_type") val bloodType: String? = null,
        @Json(name = "age_max") val ageMax: Int? = null,
        @Json(name = "age_min") val ageMin: Int? = null,
        @Json(name = "match_distance") val matchDistance: Long? = null,
        @Json(name = "dislike_jobs") val dislikeJobs: List<String>? = null
    )
}
