package com.obtefen.gale.mvvm.model.data.rate

import json.JsonName

/**
 * Only says whether this user has already submitted a review.
 */
data class RateUserStatus(
    @JsonName("has_reviewed")
    val hasReviewed: Boolean,)
