/*
 * Koin definition that creates a new ProfileViewModel on each invocation, resolving no
 * dependencies and ignoring the parameters.
 */
package app.di7

import app.viewmodel2.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// ProfileViewModel
class GaleViewModelProviderB : Lambda<ProfileViewModel>(2), Function2<Scope, ParametersHolder, ProfileViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileViewModel {
        return ProfileViewModel()
    }

    companion object {
        val instance = GaleViewModelProviderB()
    }
}
