package app.model.application

/**
 * The kind of certificate application sent for review: a doctor's specialty or a clinic.
 * [value] is the text sent to analytics.
 */
enum class ApplicationType(val value: String) {
    Specialty("specialty"),
    Clinic("clinic"),
}
