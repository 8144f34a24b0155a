package com.alsaria.auth.model.data.hiring

import json.JsonName
import app.labels.ExperienceYears
import app.labels.OnboardTime
import app.labels.ShiftPolicy
import app.labels.TimePeriod
import app.labels.WorkShift
import app.labels.WorkType

/**
 * Every field may be null, but yearOfExperience has no default, so each caller must pass it
 * explicitly; salaryType falls back to MONTH when omitted.
 */
data class DesiredWorkConditions(
    @JsonName("work_type")
    val workType: WorkType? = null,

    @JsonName("shift_policy")
    val shiftPolicy: ShiftPolicy? = null,

    @JsonName("work_shift")
    val workShifts: List<WorkShift>? = null,

    @JsonName("onboard_time")
    val onboardTime: OnboardTime? = null,

    @JsonName("year_of_experience")
    val yearOfExperience: ExperienceYears?,

    @JsonName("salary_type")
    val salaryType: TimePeriod? = TimePeriod.MONTH,

    @JsonName("salary_range")
    val salaryRange: String? = null,

    @JsonName("city")
    val cities: List<String>? = null,

    @JsonName("district")
    val districts: List<String>? = null,

)
