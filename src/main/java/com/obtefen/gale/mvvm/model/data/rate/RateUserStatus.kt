/*
 * Wraps the single JSON boolean has_reviewed as the Kotlin property hasReviewed.
 */
package com.obtefen.gale.mvvm.model.data.rate

import com.squareup.moshi.Json as JsonName

data class RateUserStatus(
    @JsonName(name = "has_reviewed")
    val hasReviewed: Boolean,)
