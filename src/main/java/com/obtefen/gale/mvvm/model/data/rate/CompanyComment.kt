/*
 * Represents one rating comment on a company, decoded by Moshi. It embeds the full Company next to
 * its companyId and fulfils BaseModel through the overridden createdAt.
 */
package com.obtefen.gale.mvvm.model.data.rate

import com.squareup.moshi.Json as JsonName
import app.model.enums.AgeRange
import model.BaseModel
import app.model.Gender
import app.enums.JobTitle

/**
 * likes and liked are var, so they can change in place after decoding, while every other property
 * stays fixed; age is the only nullable field.
 */
data class CompanyComment(
    @JsonName(name = "rate_id")
    val rateId: Long,

    @JsonName(name = "company_id")
    val companyId: String,

    @JsonName(name = "company")
    val company: Company,

    @JsonName(name = "job_title")
    val jobTitle: JobTitle,

    @JsonName(name = "age")
    val age: AgeRange?,

    @JsonName(name = "gender")
    val gender: Gender,

    @JsonName(name = "rate")
    val rate: Float,

    @JsonName(name = "comment")
    val comment: String,

    @JsonName(name = "likes")
    var likes: Int,

    @JsonName(name = "replies")
    val replies: Int,

    @JsonName(name = "liked")
    var liked: Boolean,

    @JsonName(name = "created_at")
    override val createdAt: Long
) : BaseModel
