/*
 * Posts a new language entry to the remote hiring API.
 */
package com.alsaria.auth.model.repo

import com.alsaria.auth.model.data.hiring.Language
import app.extension.unwrapOrThrow
import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal class PostLanguageFlow(
    private val authRepository: AuthRepository,
    private val language: Language,
) {

    suspend operator fun invoke(flowCollector: FlowCollector<Result<Unit>>) {
        // The success callback with Unit runs only after this remote call and its unwrap return.
        authRepository.remote.postHiringLanguage(language).unwrapOrThrow()
        authRepository.callOnSuccess(flowCollector, Unit)
    }

}
