package app.auth.di

import com.alsaria.auth.model.repo.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.OnboardingUseCase

class AuthUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(_this: Scope, params: ParametersHolder): Any {
        // Resolved for its side effects only; the use case takes no arguments
        val authRepository: AuthRepository = _this.get(AuthRepository::class, null, null)
        // The resolved repository is not passed on. A missing AuthRepository binding still makes
        // this call throw.
        return OnboardingUseCase()
    }
}
