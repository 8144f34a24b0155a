/*
 * Koin definition whose result type is StoreViewModel, built with no dependencies and no
 * parameters.
 */
package app.di4

import viewmodel.StoreViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeViewModelDefinition : Function2<Scope, ParametersHolder, StoreViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): StoreViewModel = StoreViewModel()
}
