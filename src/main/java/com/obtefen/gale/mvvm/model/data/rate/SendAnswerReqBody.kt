/*
 * Bundles company, job, age and gender details with a question set id and a list of answers, each
 * field written under its snake_case JSON key.
 */
package com.obtefen.gale.mvvm.model.data.rate

import com.squareup.moshi.Json as JsonName

import app.model.Gender

/**
 * answers is typed as the base Answer, so whether subclass fields such as ScoreAnswer.rate get
 * serialized depends on the Moshi adapter used.
 */
data class SendAnswerReqBody(
    @JsonName(name = "company_id")
    val companyId: String,

    @JsonName(name = "department")
    val department: String,

    @JsonName(name = "job_title")
    val jobTitle: String,

    @JsonName(name = "job_type")
    val jobType: String,

    @JsonName(name = "age")
    val age: String,

    @JsonName(name = "gender")
    val gender: Gender,

    @JsonName(name = "question_set_id")
    val questionSetId: Int,

    @JsonName(name = "answers")
    val answers: List<Answer>,
)
