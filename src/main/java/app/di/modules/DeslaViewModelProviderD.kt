/*
 * Koin definition that builds a new DatingViewModel with its no-argument constructor and ignores
 * both the scope and the parameters.
 */
package app.di.modules

import app.dating.viewmodel.DatingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// DatingViewModel
class DeslaViewModelProviderD : Lambda<DatingViewModel>(2), Function2<Scope, ParametersHolder, DatingViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DatingViewModel {
        return DatingViewModel()
    }

    companion object {
        val instance = DeslaViewModelProviderD()
    }
}
