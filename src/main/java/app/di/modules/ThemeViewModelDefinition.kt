/*
 * Supplies the Koin viewModel definition constructing a SettingsViewModel with no injected
 * dependencies.
 */
package app.di.modules

import app.dating.viewmodel.SettingsViewModel
import org.koin.core.scope.Scope

internal object ThemeViewModelDefinition {
    val instance: Scope.(parametersHolder: org.koin.core.parameter.ParametersHolder) -> SettingsViewModel = {
        SettingsViewModel()
    }
}
