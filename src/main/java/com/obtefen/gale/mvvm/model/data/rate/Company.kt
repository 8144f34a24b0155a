/*
 * Holds one company record decoded from JSON by Moshi. Each snake_case key maps to a camelCase
 * property through the aliased Json annotation.
 */
package com.obtefen.gale.mvvm.model.data.rate

import com.squareup.moshi.Json as JsonName

/**
 * Only picture and tags are nullable; every other property is declared non-null. Ratings come in
 * two separate average-and-count pairs: googleRate with googleRateCount, and rate with rateCount.
 */
data class Company(
    @JsonName(name = "company_id")
    val companyId: String,

    @JsonName(name = "company_key")
    val companyKey: String,

    @JsonName(name = "location")
    val location: String,

    @JsonName(name = "name")
    val name: String,

    @JsonName(name = "address")
    val address: String,

    @JsonName(name = "website")
    val website: String,

    @JsonName(name = "tel")
    val tel: String,

    @JsonName(name = "picture")
    val picture: String?,

    @JsonName(name = "google_rate")
    val googleRate: Double,

    @JsonName(name = "google_rate_count")
    val googleRateCount: Long,

    @JsonName(name = "tags")
    val tags: List<String>?,

    @JsonName(name = "updated_at")
    val updatedAt: Long,

    @JsonName(name = "rate")
    val rate: Double,

    @JsonName(name = "rate_count")
    val rateCount: Long,

    @JsonName(name = "district")
    val district: String
)
