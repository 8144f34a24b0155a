/*
 * Koin definition returning a ReceiptInfoViewModel made by its no-argument constructor; neither
 * the scope nor any passed parameters are used.
 */
package app.di4

import app.shop.viewmodel.ReceiptInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReceiptInfoViewModelDefinition : Function2<Scope, ParametersHolder, ReceiptInfoViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ReceiptInfoViewModel =
        ReceiptInfoViewModel()
}
