/*
 * Sends a patch for a hiring language entry, addressed by its id, through the repository's remote
 * source, then reports success with Unit. When the id is null no request is made and a simple
 * success is reported.
 */
package com.alsaria.auth.model.repo

import com.alsaria.auth.model.data.hiring.Language
import app.extension.unwrapOrThrow
import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal class PatchHiringLanguageCoroutine(
    private val authRepository: AuthRepository,
    private val language: Language,
) {

    suspend operator fun invoke(flowCollector: FlowCollector<Result<Unit>>) {
        language.id?.let {
            authRepository.remote.patchHiringLanguage(language, it).unwrapOrThrow()
            authRepository.callOnSuccess(flowCollector, Unit)
        } ?: authRepository.callOnSimpleSuccess(flowCollector)
    }

}
