/*
 * Koin definition that wires a SocialCommonViewModel to the SocialCommonRepository, which in turn
 * needs CommonRepository and the Android application, so that whole chain must resolve from this
 * scope.
 */
package app.di3

import social.viewmodel.common.SocialCommonViewModel
import com.alsaria.social.mvvm.model.repo.common.SocialCommonRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CommonViewModelDefinition : Function2<Scope, ParametersHolder, SocialCommonViewModel> {
    override fun invoke(scope: Scope, obj: ParametersHolder): SocialCommonViewModel {
        return SocialCommonViewModel(
            scope.get(SocialCommonRepository::class)
        )
    }
}
