/*
 * Koin definition that wraps the AuthRepository resolved from the calling scope in a new
 * OnboardingUseCaseProvider; definition parameters are not read.
 */
package app.auth.di

import com.alsaria.auth.model.repo.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.OnboardingUseCaseProvider

class AuthUseCaseProviderFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(_this: Scope, params: ParametersHolder): Any {
        return OnboardingUseCaseProvider(_this.get(AuthRepository::class, null, null))
    }
}
