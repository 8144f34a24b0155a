package com.alsaria.social.mvvm.model.data.specialty

import app.model.application.BaseApplication
import json.JsonName
import app.enums.ReviewStatus

/**
 * Data-class equality covers only id, certificate and reviewStatus.
 */
data class ApplicationReview(
    @JsonName("id")
    val id: String,
    @JsonName("certificate")
    var certificate: String,
    @JsonName("review_status")
    val reviewStatus: ReviewStatus
) : BaseApplication()
