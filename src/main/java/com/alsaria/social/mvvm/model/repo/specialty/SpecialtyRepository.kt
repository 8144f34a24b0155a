/*
 * Fetches and sends certification applications through the remote data source, with each operation
 * wrapped in requestFlow so that callers collect a result flow. Fetching makes two sequential
 * calls, specialty then clinic, and combines their results into one body. Sending goes body by
 * body and logs an analytics review event after each successful call whose body carries a type. A
 * failed call throws from unwrapOrThrow and stops the remaining bodies, so bodies already sent
 * stay sent.
 */
package com.alsaria.social.mvvm.model.repo.specialty

import api.response.getOrNull
import app.analytics.AnalyticCenter2
import app.extension.unwrapOrThrow
import app.model.application.ApplicationResBody
import app.model.application.ApplicationType
import com.alsaria.social.mvvm.model.data.specialty.ApplicationReqBody
import com.alsaria.social.mvvm.model.datasource.remote.specialty.SpecialtyRemoteDataSource
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject
import paging.BaseRepository
import payloads.CertificationReviewEvent
import payloads.CertificationReviewEvent.ReviewAction
import repository.Result

class SpecialtyRepository(private val remote: SpecialtyRemoteDataSource) : BaseRepository() {
    /**
     * Resolved lazily through Koin's inject on first use.
     */
    private val analyticCenter: AnalyticCenter2 by inject()
    fun getApplications() = requestFlow {
        val doctors = remote.getApplications(ApplicationType.Specialty).unwrapOrThrow()
        // Runs only after the specialty list has loaded; a failure in either call skips
        // callOnSuccess.
        val clinics = remote.getApplications(ApplicationType.Clinic).unwrapOrThrow()
        callOnSuccess(
            ApplicationResBody(
                doctors,
                clinics
            )
        )
    }

    fun submitApplications(bodies: List<ApplicationReqBody>): Flow<Result<Unit>> = requestFlow {
        bodies.forEach {
            // A failed request throws, so the remaining bodies are not sent and no event is logged for it.
            remote.submitApplications(it).unwrapOrThrow()
            // Bodies without a type are still submitted but log no event.
            it.type?.let { applicationType ->
                analyticCenter.logEvent(
                    CertificationReviewEvent(
                        applicationType,
                        ReviewAction.Submit
                    )
                )
            }

        }
        callOnSimpleSuccess()
    }

    fun updateApplication(bodies: List<ApplicationReqBody>) = requestFlow {
        bodies.forEach {
            // An application without an id has not been sent yet, so it is submitted instead of updated
            if (it.id.isEmpty()) {
                remote.submitApplications(it).unwrapOrThrow()
                it.type?.let { applicationType ->
                    analyticCenter.logEvent(
                        CertificationReviewEvent(
                            applicationType,
                            ReviewAction.Submit
                        )
                    )
                }
            } else {
                // A body with a non-empty id is treated as existing and is logged as an Update
                // rather than a Submit.
                remote.updateApplication(it).unwrapOrThrow()
                it.type?.let { applicationType ->
                    analyticCenter.logEvent(
                        CertificationReviewEvent(
                            applicationType,
                            ReviewAction.Update
                        )
                    )
                }
            }
        }
        // Reached only when every body succeeded.
        callOnSimpleSuccess()
    }
}
