/*
 * Patches one hiring education entry through the repository's remote source and reports success to
 * the collector. An entry with a null id is never sent, and the collector gets the repository's
 * simple success instead.
 */
package com.alsaria.auth.model.repo

import com.alsaria.auth.model.data.hiring.Education
import app.extension.unwrapOrThrow
import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal class PatchHiringEducationCoroutine(
    private val authRepository: AuthRepository,
    private val education: Education,
) {

    suspend operator fun invoke(flowCollector: FlowCollector<Result<Unit>>) {
        education.id?.let {
            authRepository.remote.patchHiringEducation(education, it).unwrapOrThrow()
            authRepository.callOnSuccess(flowCollector, Unit)
        } ?: authRepository.callOnSimpleSuccess(flowCollector)
    }

}
