package app.di4

import app.shop.viewmodel.ProductViewModel
import g10.a_2
import j10.b_2

object ProductViewModelDefinition : Function2<b_2, a_2, ProductViewModel> {
    /**
     * No dependencies or parameters; every invoke builds a fresh ProductViewModel.
     */
    override fun invoke(scope: b_2, params: a_2): ProductViewModel = ProductViewModel()
}
