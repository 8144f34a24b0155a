/*
 * Wraps an AuthRepositoryApi so that posting a hiring Language can be called like a function.
 */
package hiring.viewmodel

import com.alsaria.auth.model.data.hiring.Language
import com.alsaria.auth.model.repo.AuthRepositoryApi

class LanguagePostReference(
    val receiver: AuthRepositoryApi,
) {
    suspend operator fun invoke(item: Language) = receiver.postHiringLanguage(item)
}
