package usecase

/**
 * The onboarding use case Koin builds in the auth module (AuthUseCaseFactory). Its callers use no
 * member of it.
 */
class OnboardingUseCase
