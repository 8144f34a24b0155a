/*
 * Koin definition producing a new GiftViewModel on each invocation, without reading the scope or
 * parameters.
 */
package app.di4

import app.shop.viewmodel.GiftViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GiftViewModelDefinition : Function2<Scope, ParametersHolder, GiftViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): GiftViewModel = GiftViewModel()
}
