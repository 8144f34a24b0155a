/*
 * Koin definition that creates a fresh DatingAccountViewModel through its no-argument constructor
 * on each invocation. It takes nothing from the scope or the passed parameters.
 */
package app.di.modules

import app.dating.viewmodel.DatingAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// DatingAccountViewModel
class DeslaViewModelProviderA : Lambda<DatingAccountViewModel>(2), Function2<Scope, ParametersHolder, DatingAccountViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DatingAccountViewModel {
        return DatingAccountViewModel()
    }

    companion object {
        val instance = DeslaViewModelProviderA()
    }
}
