/*
 * Exposes the repository's work-experience patch as a callable use case and returns its result
 * unchanged.
 */
package hiring.viewmodel

import com.alsaria.auth.model.data.hiring.WorkExperience
import com.alsaria.auth.model.repo.AuthRepositoryApi

class PatchWorkExperienceReference(private val authRepository: AuthRepositoryApi) {
    suspend operator fun invoke(experience: WorkExperience) = authRepository.patchHiringWorkExperience(experience)
}
