/*
 * Supplies the Koin viewModel definition that constructs a DatingEditViewModel without any
 * injected dependencies.
 */
package app.di.modules

import app.dating.viewmodel.DatingEditViewModel
import org.koin.core.scope.Scope

internal object StateViewModelDefinition {
    val instance: Scope.(parametersHolder: org.koin.core.parameter.ParametersHolder) -> DatingEditViewModel = {
        DatingEditViewModel()
    }
}
