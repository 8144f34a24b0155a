package app.di4

import app.shop.viewmodel.GiftFilterViewModel
import g10.a_2
import j10.b_2

object GiftFilterViewModelDefinition : Function2<b_2, a_2, GiftFilterViewModel> {
    /**
     * No dependencies or parameters; every invoke builds a fresh GiftFilterViewModel.
     */
    override fun invoke(scope: b_2, params: a_2): GiftFilterViewModel =
        GiftFilterViewModel()
}
