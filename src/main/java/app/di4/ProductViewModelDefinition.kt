/*
 * Koin definition that builds a fresh ProductViewModel each call, with no dependencies pulled from
 * the scope.
 */
package app.di4

import app.shop.viewmodel.ProductViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductViewModelDefinition : Function2<Scope, ParametersHolder, ProductViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProductViewModel = ProductViewModel()
}
