package app.di4

import app.shop.viewmodel.MissionListViewModel
import g10.a_2
import j10.b_2

object MissionListViewModelDefinition : Function2<b_2, a_2, MissionListViewModel> {
    /**
     * No dependencies or parameters; every invoke builds a fresh MissionListViewModel.
     */
    override fun invoke(scope: b_2, params: a_2): MissionListViewModel =
        MissionListViewModel()
}
