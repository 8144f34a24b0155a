/*
 * Patches a hiring license by its id through the repository's remote source and emits success to
 * the given collector. A license without an id skips the request and gets a simple success.
 */
package com.alsaria.auth.model.repo

import com.alsaria.auth.model.data.hiring.License
import app.extension.unwrapOrThrow
import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal class PatchHiringLicenseCoroutine(
    private val authRepository: AuthRepository,
    private val license: License,
) {

    suspend operator fun invoke(flowCollector: FlowCollector<Result<Unit>>) {
        license.id?.let {
            authRepository.remote.patchHiringLicense(license, it).unwrapOrThrow()
            authRepository.callOnSuccess(flowCollector, Unit)
        } ?: authRepository.callOnSimpleSuccess(flowCollector)
    }

}
