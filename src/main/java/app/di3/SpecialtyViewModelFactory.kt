/*
 * Builds a ReviewViewModel for Koin, passing one constructor dependency resolved from the scope by
 * its type.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.viewmodel.specialty.ReviewViewModel

object SpecialtyViewModelFactory : (Scope, ParametersHolder) -> ReviewViewModel {
    override fun invoke(koin: Scope, parameters: ParametersHolder): ReviewViewModel {
        return ReviewViewModel(koin.get())
    }
}
