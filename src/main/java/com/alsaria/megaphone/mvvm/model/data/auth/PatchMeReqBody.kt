/*
 * Models a request body of optional profile fields, with each JSON key set through Moshi's Json
 * annotation (imported as JsonName).
 */
package com.alsaria.megaphone.mvvm.model.data.auth

import com.squareup.moshi.Json as JsonName

/**
 * Every property defaults to null, so a caller names only the fields it sets; multi-word names map
 * to snake_case keys such as department_category.
 */
data class PatchMeReqBody(
    @JsonName(name = "name") val name: String? = null,
    @JsonName(name = "gender") val gender: String? = null,
    @JsonName(name = "picture") val picture: String? = null,

    @JsonName(name = "department") val department: String? = null,
    @JsonName(name = "department_category") val departmentCategory: String? = null,
    @JsonName(name = "facility") val facility: String? = null,
    @JsonName(name = "position") val position: String? = null,
    @JsonName(name = "role") val role: String? = null,

    @JsonName(name = "push_token") val pushToken: String? = null,

    @JsonName(name = "tester") val tester: String? = null
)
