/*
 * Describes one license that a candidate holds, with snake_case JSON names. Only name is required,
 * and unlike Language it has no parcel support or data state.
 */
package com.alsaria.auth.model.data.hiring

import com.squareup.moshi.Json as JsonName

data class License(
    @JsonName(name = "id")
    val id: String? = null,
    @JsonName(name = "name")
    val name: String,
    @JsonName(name = "organization")
    val organization: String? = null,
    @JsonName(name = "issue_date")
    val issueDate: Long? = null,
    @JsonName(name = "expire_date")
    val expireDate: Long? = null,
    @JsonName(name = "license_number")
    val licenseNumber: String? = null,
    @JsonName(name = "license_website")
    val licenseWebsite: String? = null,
    @JsonName(name = "candidate_id")
    val candidateId: String? = null
)
