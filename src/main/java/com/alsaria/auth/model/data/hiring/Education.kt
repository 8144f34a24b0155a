package com.alsaria.auth.model.data.hiring

import android.os.Parcelable
import app.hiring.format.DataStateHolder
import json.JsonName
import kotlinx.parcelize.Parcelize
import app.labels.DataState
import app.labels.DegreeType

@Parcelize
data class Education(
    @JsonName("id")
    val id: String? = null,

    @JsonName("school")
    val school: String = "",

    @JsonName("department")
    val department: String = "",

    @JsonName("degree")
    val degree: DegreeType? = null,

    @JsonName("admission_date")
    val admissionDate: Long? = null,

    @JsonName("graduation_date")
    val graduationDate: Long? = null,

    @JsonName("candidate_id")
    val candidateId: String? = null,

    @Transient
    override val dataState: DataState = DataState.Unchanged,
) : Parcelable, DataStateHolder
