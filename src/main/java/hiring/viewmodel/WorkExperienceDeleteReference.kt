/*
 * Wraps an AuthRepositoryApi so that deleting a hiring WorkExperience can be called like a
 * function.
 */
package hiring.viewmodel

import com.alsaria.auth.model.data.hiring.WorkExperience
import com.alsaria.auth.model.repo.AuthRepositoryApi

class WorkExperienceDeleteReference(
    val receiver: AuthRepositoryApi,
) {
    suspend operator fun invoke(item: WorkExperience) = receiver.deleteHiringWorkExperience(item)
}
