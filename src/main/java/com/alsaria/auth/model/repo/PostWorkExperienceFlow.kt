/*
 * Posts a new work-experience entry to the remote hiring API, without checking its id.
 */
package com.alsaria.auth.model.repo

import com.alsaria.auth.model.data.hiring.WorkExperience
import app.extension.unwrapOrThrow
import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal class PostWorkExperienceFlow(
    private val authRepository: AuthRepository,
    private val workExperience: WorkExperience,
) {

    suspend operator fun invoke(flowCollector: FlowCollector<Result<Unit>>) {
        // The success callback with Unit runs only after this remote call and its unwrap return.
        authRepository.remote.postHiringWorkExperience(workExperience).unwrapOrThrow()
        authRepository.callOnSuccess(flowCollector, Unit)
    }

}
