package app.di4

import app.shop.viewmodel.ShopViewModel
import g10.a_2
import j10.b_2

object ShopViewModelDefinition : Function2<b_2, a_2, ShopViewModel> {
    /**
     * No dependencies or parameters; every invoke builds a fresh ShopViewModel.
     */
    override fun invoke(scope: b_2, params: a_2): ShopViewModel = ShopViewModel()
}
