/*
 * Suspends until the repository flow completes, pushing each result into myApplicationsResult.
 */
package app.viewmodel.specialty

suspend fun SpecialtyReviewViewModel.getMyApplications() {
    repository.getApplications().collect(
        MyApplicationsCollector(
            this
        )
    )
}
