/*
 * Holds a user read from JSON, with an optional nested CompanyInfo under company_info.
 */
package com.alsaria.auth.model.data.megaphone

import com.squareup.moshi.Json as JsonName

/**
 * Only userId is declared non-null.
 */
data class MegaphoneUser(
    @JsonName(name = "user_id")
    val userId: String,
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "picture")
    val picture: String?,
    @JsonName(name = "company_info")
    val companyInfo: CompanyInfo?,
)
