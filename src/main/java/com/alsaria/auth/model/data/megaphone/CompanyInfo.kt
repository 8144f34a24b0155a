/*
 * Describes a company read from JSON, with Moshi mapping each snake_case key to a property; only
 * the id and name are declared non-null.
 */
package com.alsaria.auth.model.data.megaphone

import com.squareup.moshi.Json as JsonName

/**
 * Appears inside MegaphoneUser as its optional company_info object.
 */
data class CompanyInfo(
    @JsonName(name = "company_id")
    val companyId: String,
    @JsonName(name = "name")
    val name: String,
    @JsonName(name = "picture")
    val picture: String?,
    @JsonName(name = "email")
    val email: String?,
    @JsonName(name = "phone")
    val phone: String?,
    @JsonName(name = "address")
    val address: String?,
    @JsonName(name = "site")
    val site: String?,
    @JsonName(name = "profile")
    val profile: String?,
)
