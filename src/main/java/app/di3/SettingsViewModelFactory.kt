/*
 * Supplies a SettingsViewModel to Koin, built with no dependencies; both of its arguments go
 * unused.
 */
package app.di3

import app.viewmodel.coroutine.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsViewModelFactory : (Scope, ParametersHolder) -> SettingsViewModel {
    override fun invoke(koin: Scope, parameters: ParametersHolder): SettingsViewModel {
        return SettingsViewModel()
    }
}
