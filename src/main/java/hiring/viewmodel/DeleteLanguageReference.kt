/*
 * Exposes the repository's hiring-language delete as a callable use case and returns whatever that
 * call returns.
 */
package hiring.viewmodel

import com.alsaria.auth.model.data.hiring.Language
import com.alsaria.auth.model.repo.AuthRepositoryApi

class DeleteLanguageReference(private val authRepository: AuthRepositoryApi) {

    suspend operator fun invoke(language: Language) = authRepository.deleteHiringLanguage(language)
}
