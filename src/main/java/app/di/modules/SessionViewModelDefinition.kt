/*
 * Supplies the Koin viewModel definition that constructs a DatingFilterViewModel with no injected
 * dependencies.
 */
package app.di.modules

import app.dating.viewmodel.DatingFilterViewModel
import org.koin.core.scope.Scope

internal object SessionViewModelDefinition {
    val instance: Scope.(parametersHolder: org.koin.core.parameter.ParametersHolder) -> DatingFilterViewModel = {
        DatingFilterViewModel()
    }
}
