package app.di4

import app.models.Currency
import viewmodel.WalletHistoryViewModel
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import g10.a_2
import j10.b_2

object ParamListViewModelDefinition : Function2<b_2, a_2, WalletHistoryViewModel> {
    override fun invoke(scope: b_2, params: a_2): WalletHistoryViewModel {
        // Besides Currency, the parameters need at least three entries with Strings at indexes 1
        // and 2; null or non-String values throw on the cast.
        return WalletHistoryViewModel(
            repository = scope.a(null, ShopRepository::class, null) as ShopRepository,
            currency = params.c(Currency::class) as Currency?
                ?: throw c10.c_2("No value found for type '" + l10.a_2.a(Currency::class) + "'"),
            // the id and tag are passed as the second and third parameters
            currencyId = params.a[1] as String,
            currencyTag = params.a[2] as String
        )
    }
}
