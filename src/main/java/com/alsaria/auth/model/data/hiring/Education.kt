/*
 * Holds one education entry whose properties map to snake_case JSON keys via Moshi and which
 * Android can pass between components as a Parcelable.
 */
package com.alsaria.auth.model.data.hiring

import android.os.Parcelable
import app.hiring.format.DataStateHolder
import com.squareup.moshi.Json as JsonName
import kotlinx.parcelize.Parcelize
import app.labels.DataState
import app.labels.DegreeType

/**
 * dataState is marked transient, so Moshi leaves it out of the JSON, and it starts as
 * DataState.Unchanged.
 */
@Parcelize
data class Education(
    @JsonName(name = "id")
    val id: String? = null,

    @JsonName(name = "school")
    val school: String = "",

    @JsonName(name = "department")
    val department: String = "",

    @JsonName(name = "degree")
    val degree: DegreeType? = null,

    @JsonName(name = "admission_date")
    val admissionDate: Long? = null,

    @JsonName(name = "graduation_date")
    val graduationDate: Long? = null,

    @JsonName(name = "candidate_id")
    val candidateId: String? = null,

    @Transient
    override val dataState: DataState = DataState.Unchanged,
) : Parcelable, DataStateHolder
