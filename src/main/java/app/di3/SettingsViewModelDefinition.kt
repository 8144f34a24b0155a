/*
 * Koin definition returning a new SettingsViewModel that takes no constructor arguments; the scope
 * and parameters are unused.
 */
package app.di3

import settings.SettingsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SettingsViewModelDefinition: Function2<Scope, ParametersHolder, SettingsViewModel> {

    override fun invoke(scope: Scope, obj: ParametersHolder): SettingsViewModel {
        return SettingsViewModel()
    }

}
