/*
 * Holds a reviewed application's id, replaceable certificate and review status, mapped from JSON
 * keys, as a kind of BaseApplication.
 */
package app.model.application

import app.model.application.BaseApplication
import com.squareup.moshi.Json as JsonName
import app.enums.ReviewStatus

data class ApplicationReview(
    @JsonName(name = "id")
    val id: String,
    @JsonName(name = "certificate")
    var certificate: String,
    @JsonName(name = "review_status")
    val reviewStatus: ReviewStatus
) : BaseApplication()
