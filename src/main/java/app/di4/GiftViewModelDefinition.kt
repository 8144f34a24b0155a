package app.di4

import app.shop.viewmodel.GiftViewModel
import g10.a_2
import j10.b_2

object GiftViewModelDefinition : Function2<b_2, a_2, GiftViewModel> {
    /**
     * No dependencies or parameters; every invoke builds a fresh GiftViewModel.
     */
    override fun invoke(scope: b_2, params: a_2): GiftViewModel = GiftViewModel()
}
