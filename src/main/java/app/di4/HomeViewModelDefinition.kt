package app.di4

import app.shop.viewmodel.HomeViewModel
import g10.a_2
import j10.b_2

object HomeViewModelDefinition : Function2<b_2, a_2, HomeViewModel> {
    override fun invoke(scope: b_2, params: a_2): HomeViewModel = HomeViewModel()
}
