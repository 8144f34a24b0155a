/*
 * Koin definition creating an OrderViewModel with no constructor arguments, ignoring its scope and
 * parameters.
 */
package app.di4

import app.shop.viewmodel.OrderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderViewModelDefinition : Function2<Scope, ParametersHolder, OrderViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderViewModel = OrderViewModel()
}
