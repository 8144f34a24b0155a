/*
 * Runs the repository's submit flow and hands each Result to a SubmitApplicationsCollector. This
 * suspends until the flow completes, and the results end up in applicationsResult.
 */
package app.viewmodel.specialty

import com.alsaria.social.mvvm.model.data.specialty.ApplicationReqBody

suspend fun SpecialtyReviewViewModel.submitApplications(applications: List<ApplicationReqBody>) {
    repository.submitApplications(applications).collect(
        SubmitApplicationsCollector(
            this@submitApplications
        )
    )
}
