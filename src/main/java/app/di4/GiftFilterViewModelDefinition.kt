/*
 * Koin definition creating a GiftFilterViewModel with its no-argument constructor; neither the
 * scope nor the caller's parameters are read.
 */
package app.di4

import app.shop.viewmodel.GiftFilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GiftFilterViewModelDefinition : Function2<Scope, ParametersHolder, GiftFilterViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): GiftFilterViewModel =
        GiftFilterViewModel()
}
