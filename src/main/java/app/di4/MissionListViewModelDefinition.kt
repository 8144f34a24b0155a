/*
 * Koin definition returning a MissionListViewModel from its no-argument constructor; the scope and
 * parameters handed in are not consulted.
 */
package app.di4

import app.shop.viewmodel.MissionListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MissionListViewModelDefinition : Function2<Scope, ParametersHolder, MissionListViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MissionListViewModel =
        MissionListViewModel()
}
