/*
 * Koin definition building a WalletHistoryViewModel from the scope's ShopRepository plus a
 * Currency and two strings supplied by the caller.
 */
package app.di4

import app.models.Currency
import viewmodel.WalletHistoryViewModel
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.error.DefinitionParameterException
import org.koin.ext.getFullName

object ParamListViewModelDefinition : Function2<Scope, ParametersHolder, WalletHistoryViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): WalletHistoryViewModel {
        // Currency is found by type, but year and month by position, so parametersOf(currency,
        // "a", "b") gives year "a" and month "b"; fewer than three values, or a non-String in
        // either slot, throws.
        return WalletHistoryViewModel(
            repo = scope.get(ShopRepository::class) as ShopRepository,
            currency = params.getOrNull(Currency::class) as Currency?
                ?: throw DefinitionParameterException("No value found for type '" + Currency::class.getFullName() + "'"),
            // the id and tag are passed as the second and third parameters
            year = params.values[1] as String,
            month = params.values[2] as String
        )
    }
}
