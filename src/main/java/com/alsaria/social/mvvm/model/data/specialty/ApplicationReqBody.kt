/*
 * Request payload carrying an application id, the user id and a certificate as JSON fields, plus a
 * type tag that only the companion factories set.
 */
package com.alsaria.social.mvvm.model.data.specialty

import app.model.application.ApplicationType
import com.squareup.moshi.Json as JsonName

data class ApplicationReqBody(
    @JsonName(name = "id")
    val id: String,
    @JsonName(name = "user_id")
    val userId: String,
    @JsonName(name = "certificate")
    val certificate: String
) {
    /**
     * The private setter keeps type null unless the body is built through clinicApplication or
     * specialityApplication, which assign it after construction.
     */
    var type: ApplicationType? = null
        private set

    companion object {
        fun clinicApplication(
            id: String,
            userId: String,
            certificate: String
        ): ApplicationReqBody =
            ApplicationReqBody(id, userId, certificate).apply {
                type = ApplicationType.Clinic
            }

        fun specialityApplication(
            id: String,
            userId: String,
            certificate: String
        ): ApplicationReqBody =
            ApplicationReqBody(id, userId, certificate).apply {
                type = ApplicationType.Specialty
            }
    }
}
