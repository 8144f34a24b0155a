/*
 * Wraps an AuthRepositoryApi so that posting a hiring Education can be called like a function.
 */
package hiring.viewmodel

import com.alsaria.auth.model.data.hiring.Education
import com.alsaria.auth.model.repo.AuthRepositoryApi

class EducationPostReference(
    val receiver: AuthRepositoryApi,
) {
    suspend operator fun invoke(item: Education) = receiver.postHiringEducation(item)
}
