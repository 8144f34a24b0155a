/*
 * Koin definition that creates a fresh DatingChatViewModel on each invocation, with no
 * dependencies resolved from the scope and no parameters read.
 */
package app.di.modules

import app.dating.viewmodel.DatingChatViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// DatingChatViewModel
class DeslaViewModelProviderE : Lambda<DatingChatViewModel>(2), Function2<Scope, ParametersHolder, DatingChatViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DatingChatViewModel {
        return DatingChatViewModel()
    }

    companion object {
        val instance = DeslaViewModelProviderE()
    }
}
