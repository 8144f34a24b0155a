package app.di4

import viewmodel.BadgeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PointsViewModelDefinition : Function2<Scope, ParametersHolder, BadgeViewModel> {
    /**
     * No dependencies or parameters; every invoke builds a fresh BadgeViewModel.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BadgeViewModel = BadgeViewModel()
}
