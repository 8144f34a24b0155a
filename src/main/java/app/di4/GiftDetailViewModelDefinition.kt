/*
 * Koin definition that builds a GiftDetailViewModel from its no-argument constructor, ignoring the
 * scope and any parameters supplied.
 */
package app.di4

import app.shop.viewmodel.GiftDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GiftDetailViewModelDefinition : Function2<Scope, ParametersHolder, GiftDetailViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): GiftDetailViewModel =
        GiftDetailViewModel()
}
