/*
 * Koin definition that returns a fresh NavigationViewModel from its empty constructor each time,
 * without reading the scope or parameters.
 */
package app.di7

import app.viewmodel2.NavigationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// NavigationViewModel
class GaleViewModelProviderA : Lambda<NavigationViewModel>(2), Function2<Scope, ParametersHolder, NavigationViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavigationViewModel {
        return NavigationViewModel()
    }

    companion object {
        val instance = GaleViewModelProviderA()
    }
}
