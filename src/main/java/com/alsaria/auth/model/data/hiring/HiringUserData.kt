/*
 * Holds a hiring profile read from JSON, with Moshi's Json annotation tying each snake_case key to
 * its Kotlin property. It has no behaviour beyond what a data class generates: equals, hashCode,
 * copy and componentN functions over the listed properties.
 */
package com.alsaria.auth.model.data.hiring

import com.squareup.moshi.Json as JsonName
import app.labels.EmploymentStatus
import app.content.lists.District
import app.model.Gender

/**
 * Every property has a default, so an instance can be built from any subset of fields. id is the
 * only non-null property and starts as an empty string. All other properties, including the four
 * lists and the nested conditions object, default to null, so readers must handle null.
 */
data class HiringUserData(
    @JsonName(name = "birthday")
    val birthday: Long? = null,
    @JsonName(name = "id")
    val id: String = "",
    @JsonName(name = "app_id")
    val appId: String? = null,
    @JsonName(name = "app_user_id")
    val appUserId: String? = null,
    @JsonName(name = "name")
    val name: String? = null,
    @JsonName(name = "picture")
    val picture: String? = null,
    @JsonName(name = "email")
    val email: String? = null,
    @JsonName(name = "phone")
    val phone: String? = null,
    @JsonName(name = "bio")
    val bio: String? = null,
    @JsonName(name = "earliest_available")
    val earliestAvailableTime: String? = null,
    @JsonName(name = "latest_available")
    val latestAvailableTime: String? = null,
    @JsonName(name = "residence_city")
    val residenceCity: District? = null,
    @JsonName(name = "residence_district")
    val residenceDistrict: String? = null,
    @JsonName(name = "gender")
    val gender: Gender? = null,
    @JsonName(name = "employment_status")
    val employmentStatus: EmploymentStatus? = null,
    @JsonName(name = "license")
    val license: List<License>? = null,
    @JsonName(name = "education")
    val education: List<Education>? = null,
    @JsonName(name = "work_experience")
    val workExperience: List<WorkExperience>? = null,
    @JsonName(name = "language")
    val language: List<Language>? = null,
    @JsonName(name = "desired_work_conditions")
    val desiredWorkConditions: DesiredWorkConditions? = null
)
