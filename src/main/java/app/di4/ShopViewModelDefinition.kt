/*
 * Koin definition returning a new ShopViewModel from its no-argument constructor, with the scope
 * and parameters unused.
 */
package app.di4

import app.shop.viewmodel.ShopViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShopViewModelDefinition : Function2<Scope, ParametersHolder, ShopViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShopViewModel = ShopViewModel()
}
