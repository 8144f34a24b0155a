package com.obtefen.gale.mvvm.model.data.rate

import json.JsonName

import app.model.Gender

/**
 * All profile fields, age included, are Strings. companyId is a String here but an Int in Rate.
 */
data class SendAnswerReqBody(
    @JsonName("company_id")
    val companyId: String,

    @JsonName("department")
    val department: String,

    @JsonName("job_title")
    val jobTitle: String,

    @JsonName("job_type")
    val jobType: String,

    @JsonName("age")
    val age: String,

    @JsonName("gender")
    val gender: Gender,

    @JsonName("question_set_id")
    val questionSetId: Int,

    @JsonName("answers")
    val answers: List<Answer>,
)
