package usecase

import com.alsaria.auth.model.repo.AuthRepository

/**
 * Built by the auth module (AuthUseCaseProviderFactory) over the account repository. Its callers
 * use no member of it beyond the repository it is given.
 */
class OnboardingUseCaseProvider(val authRepository: AuthRepository)
