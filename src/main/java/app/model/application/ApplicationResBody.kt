/*
 * Holds the specialty and clinic reviews returned for an application, and derives from them an
 * emptiness flag and one overall review status.
 */
package app.model.application

import app.enums.ReviewStatus
import com.alsaria.social.mvvm.model.data.specialty.ApplicationReview

data class ApplicationResBody(
    val specialities: List<ApplicationReview>,
    val clinics: List<ApplicationReview>
) {
    /**
     * Computed once at construction, so it is true only when both lists are empty.
     */
    val isEmpty = specialities.isEmpty() && clinics.isEmpty()

    // Any rejection wins over a pending review; only when neither occurs is the application passed.
    val reviewStatus = when {
        specialities.any { it.reviewStatus == ReviewStatus.Rejected } -> ReviewStatus.Rejected
        clinics.any { it.reviewStatus == ReviewStatus.Rejected } -> ReviewStatus.Rejected
        specialities.any { it.reviewStatus == ReviewStatus.InReview } -> ReviewStatus.InReview
        clinics.any { it.reviewStatus == ReviewStatus.InReview } -> ReviewStatus.InReview
        else -> ReviewStatus.Passed
    }
}
