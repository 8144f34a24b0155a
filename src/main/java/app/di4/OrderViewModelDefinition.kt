package app.di4

import app.shop.viewmodel.OrderViewModel
import g10.a_2
import j10.b_2

object OrderViewModelDefinition : Function2<b_2, a_2, OrderViewModel> {
    /**
     * No dependencies or parameters; every invoke builds a fresh OrderViewModel.
     */
    override fun invoke(scope: b_2, params: a_2): OrderViewModel = OrderViewModel()
}
