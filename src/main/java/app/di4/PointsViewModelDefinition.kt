package app.di4

import app.shop.viewmodel.PointsViewModel
import g10.a_2
import j10.b_2

object PointsViewModelDefinition : Function2<b_2, a_2, PointsViewModel> {
    /**
     * No dependencies or parameters; every invoke builds a fresh PointsViewModel.
     */
    override fun invoke(scope: b_2, params: a_2): PointsViewModel = PointsViewModel()
}
