package coroutine

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/**
 * Jobs for scopes owned by a component (a service): one failing child does not cancel the others,
 * and the owner cancels the job when it goes away.
 */
object CoroutineContextProvider {
    fun createJob(): CompletableJob = SupervisorJob()
}
