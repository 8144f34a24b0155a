package payloads

import app.model.application.ApplicationType

/**
 * "type" holds the application type's value and "action" holds the review action's lowercase name,
 * such as "submit".
 */
class CertificationReviewEvent(type: ApplicationType, action: ReviewAction) : AnalyticsEvent(
    eventName = EventName.certificationReview,
    properties = mapOf(
        "type" to type.value,
        "action" to action.name,
    )
) {
    /**
     * The action taken in a certification review.
     *
     * * **Submit**: a submission
     * * **Update**: an update
     */
    sealed class ReviewAction (val name: String) {
        data object Submit: ReviewAction("submit")
        data object Update: ReviewAction("update")
    }
}
