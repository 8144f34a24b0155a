/*
 * Koin definition that creates a SocialAccountViewModel from two repositories resolved by type out
 * of the calling scope; the parameters holder is not read.
 */
package app.di3

import app.social.account.SocialAccountViewModel
import com.alsaria.auth.model.repo.CharacterRepository as AccountRepository
import com.alsaria.auth.model.repo.AuthRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AuthViewModelDefinition: Function2<Scope, ParametersHolder, SocialAccountViewModel> {
    override fun invoke(scope: Scope, obj: ParametersHolder): SocialAccountViewModel {
        // Argument order matters here: the AuthRepository comes first, then the AccountRepository
        // alias, and each lookup throws if its type has no definition in the container.
        return SocialAccountViewModel(
            scope.get(AuthRepository::class),
            scope.get(AccountRepository::class))
    }

}
