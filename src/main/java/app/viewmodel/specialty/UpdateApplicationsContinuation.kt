/*
 * Runs the repository's updateApplication flow and hands each Result to an
 * UpdateApplicationsCollector. This suspends until the flow completes, and the results land in
 * applicationsResult.
 */
package app.viewmodel.specialty

import com.alsaria.social.mvvm.model.data.specialty.ApplicationReqBody

suspend fun SpecialtyReviewViewModel.updateApplications(applications: List<ApplicationReqBody>) {
    repository.updateApplication(applications).collect(
        UpdateApplicationsCollector(
            this@updateApplications
        )
    )
}
