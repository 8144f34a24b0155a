/*
 * Posts a new license entry to the remote hiring API.
 */
package com.alsaria.auth.model.repo

import com.alsaria.auth.model.data.hiring.License
import app.extension.unwrapOrThrow
import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal class PostLicenseFlow(
    private val authRepository: AuthRepository,
    private val license: License,
) {

    suspend operator fun invoke(flowCollector: FlowCollector<Result<Unit>>) {
        // The success callback with Unit runs only after this remote call and its unwrap return.
        authRepository.remote.postHiringLicense(license).unwrapOrThrow()
        authRepository.callOnSuccess(flowCollector, Unit)
    }

}
