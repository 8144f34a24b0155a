package app.di4

import app.shop.viewmodel.GiftDetailViewModel
import g10.a_2
import j10.b_2

object GiftDetailViewModelDefinition : Function2<b_2, a_2, GiftDetailViewModel> {
    /**
     * No dependencies or parameters; every invoke builds a fresh GiftDetailViewModel.
     */
    override fun invoke(scope: b_2, params: a_2): GiftDetailViewModel =
        GiftDetailViewModel()
}
