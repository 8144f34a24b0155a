/*
 * Holds the profile fields sent as one JSON request body, with each property mapped to a
 * snake_case key through Moshi's Json annotation, imported here as JsonName.
 */
package com.alsaria.auth.model.data.desla

import com.squareup.moshi.Json as JsonName
import app.model.Gender

/**
 * signedMessage and companyId are var, so they can be set after construction; signedMessage
 * defaults to an empty string, while companyId has no default and must be passed, even as null.
 */
data class DatingSignupReqBody(
    @JsonName(name = "name")
    val name: String,

    @JsonName(name = "gender")
    val gender: Gender,

    @JsonName(name = "app_id")
    val appId: String,

    @JsonName(name = "app_user_id")
    val appUserId: String,

    @JsonName(name = "job")
    val job: String,

    @JsonName(name = "birthday")
    val birthday: Long,

    @JsonName(name = "self_tags")
    val selfTags: List<String>,

    @JsonName(name = "medias")
    val medias: List<String>,

    @JsonName(name = "work_photo")
    val workPhoto: String?,

    @JsonName(name = "daily_photo")
    val dailyPhoto: String?,

    @JsonName(name = "hobby_photo")
    val hobbyPhoto: String?,

    @JsonName(name = "signed_message")
    var signedMessage: String = "",

    @JsonName(name = "company_id")
    var companyId: String?,
)
