/*
 * Holds a candidate's desired work conditions as a Moshi-mapped value, with each property bound to
 * a snake_case JSON key through the aliased Json annotation.
 */
package com.alsaria.auth.model.data.hiring

import com.squareup.moshi.Json as JsonName
import app.labels.ExperienceYears
import app.labels.OnboardTime
import app.labels.ShiftPolicy
import app.labels.TimePeriod
import app.labels.WorkShift
import app.labels.WorkType

/**
 * Every property is nullable, but only yearOfExperience has no default, so Kotlin callers must
 * pass it explicitly; omitting salaryType yields TimePeriod.MONTH rather than null.
 */
data class DesiredWorkConditions(
    @JsonName(name = "work_type")
    val workType: WorkType? = null,

    @JsonName(name = "shift_policy")
    val shiftPolicy: ShiftPolicy? = null,

    @JsonName(name = "work_shift")
    val workShifts: List<WorkShift>? = null,

    @JsonName(name = "onboard_time")
    val onboardTime: OnboardTime? = null,

    @JsonName(name = "year_of_experience")
    val yearOfExperience: ExperienceYears?,

    @JsonName(name = "salary_type")
    val salaryType: TimePeriod? = TimePeriod.MONTH,

    @JsonName(name = "salary_range")
    val salaryRange: String? = null,

    @JsonName(name = "city")
    val cities: List<String>? = null,

    @JsonName(name = "district")
    val districts: List<String>? = null,

)
