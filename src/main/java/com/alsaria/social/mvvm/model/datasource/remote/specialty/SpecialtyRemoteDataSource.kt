/*
 * Sends the list, submit and update calls for applications to the specialty API, picking the
 * endpoint from the application type and attaching auth headers fetched anew on each call. The
 * three dependencies are resolved lazily through Koin injection, and no state is kept between
 * calls.
 */
package com.alsaria.social.mvvm.model.datasource.remote.specialty

import app.model.application.ApplicationType
import auth.headers.AppAuthHeaders
import paging.BaseComponent
import com.alsaria.social.constants.SocialConstants
import com.alsaria.social.mvvm.model.api.ApiProvider
import com.alsaria.social.mvvm.model.data.specialty.ApplicationReqBody
import com.alsaria.social.mvvm.model.data.specialty.ApplicationReview
import org.koin.core.component.inject
import api.response.ApiResponse

class SpecialtyRemoteDataSource : BaseComponent() {

    val authManager: AppAuthHeaders by inject()
    val apiManager: ApiProvider by inject()
    val constants: SocialConstants by inject()

    /**
     * Specialty and Clinic each have their own list URL; submission below reuses these same two
     * URLs, while updates use separate id-based URLs.
     */
    suspend fun getApplications(type: ApplicationType): ApiResponse<List<ApplicationReview>> {
        return when (type) {
            ApplicationType.Specialty -> apiManager.specialtyApi.getApplications(
                constants.url1022(), authManager.getAppAuthHeaders()
            )
            ApplicationType.Clinic -> apiManager.specialtyApi.getApplications(
                constants.url1024(), authManager.getAppAuthHeaders()
            )
        }
    }

    /**
     * Any value of body.type other than Specialty or Clinic reaches the else branch, which throws
     * before any request is sent and puts the whole body in the message.
     */
    suspend fun submitApplications(body: ApplicationReqBody): ApiResponse<ApplicationReview> {
        return when (body.type) {
            ApplicationType.Specialty -> apiManager.specialtyApi.submitApplications(
                constants.url1022(), authManager.getAppAuthHeaders(), body
            )
            ApplicationType.Clinic -> apiManager.specialtyApi.submitApplications(
                constants.url1024(), authManager.getAppAuthHeaders(), body
            )
            else -> throw Exception("Unknown application type: $body")
        }
    }

    /**
     * The URL is built from body.id, so the body must carry the id of an existing application; the
     * type only chooses which of the two update URL builders receives that id.
     */
    suspend fun updateApplication(body: ApplicationReqBody): ApiResponse<ApplicationReview> {
        return when (body.type) {
            ApplicationType.Specialty -> apiManager.specialtyApi.updateApplications(
                constants.url1023(body.id), authManager.getAppAuthHeaders(), body
            )
            ApplicationType.Clinic -> apiManager.specialtyApi.updateApplications(
                constants.url1025(body.id), authManager.getAppAuthHeaders(), body
            )
            else -> throw Exception("Unknown application type: $body")
        }
    }
}
