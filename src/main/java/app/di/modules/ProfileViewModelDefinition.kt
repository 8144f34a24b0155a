/*
 * Supplies the Koin definition lambda that builds a fresh DatingPaymentViewModel with no injected
 * dependencies.
 */
package app.di.modules

import app.dating.viewmodel.DatingPaymentViewModel
import org.koin.core.scope.Scope

internal object ProfileViewModelDefinition {
    val instance: Scope.(parametersHolder: org.koin.core.parameter.ParametersHolder) -> DatingPaymentViewModel = {
        DatingPaymentViewModel()
    }
}
