/*
 * Sends an edit of an existing work-experience entry to the remote hiring API, then reports to the
 * flow collector through the repository's success callbacks.
 */
package com.alsaria.auth.model.repo

import com.alsaria.auth.model.data.hiring.WorkExperience
import app.extension.unwrapOrThrow
import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal class PatchWorkExperienceFlow(
    private val authRepository: AuthRepository,
    private val workExperience: WorkExperience,
) {

    suspend operator fun invoke(flowCollector: FlowCollector<Result<Unit>>) {
        // Without an id no remote call is made, and the collector is handled by
        // callOnSimpleSuccess instead.
        workExperience.id?.let {
            authRepository.remote.patchHiringWorkExperience(workExperience, it).unwrapOrThrow()
            authRepository.callOnSuccess(flowCollector, Unit)
        } ?: authRepository.callOnSimpleSuccess(flowCollector)
    }

}
