/*
 * Posts a new education entry to the remote hiring API.
 */
package com.alsaria.auth.model.repo

import com.alsaria.auth.model.data.hiring.Education
import app.extension.unwrapOrThrow
import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal class PostEducationFlow(
    private val authRepository: AuthRepository,
    private val education: Education,
) {

    suspend operator fun invoke(flowCollector: FlowCollector<Result<Unit>>) {
        // The success callback with Unit runs only after this remote call and its unwrap return.
        authRepository.remote.postHiringEducation(education).unwrapOrThrow()
        authRepository.callOnSuccess(flowCollector, Unit)
    }

}
