package app.di.modules

import app.dating.viewmodel.DatingAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// DatingAccountViewModel
class DeslaViewModelProviderA : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
    /**
     * Nothing is read from scope or parameters; each call returns a new DatingAccountViewModel.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        return DatingAccountViewModel()
    }

    companion object {
        val instance = DeslaViewModelProviderA()
    }
}
