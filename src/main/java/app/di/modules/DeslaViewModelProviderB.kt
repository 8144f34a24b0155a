/*
 * Koin definition that returns a new ActivityViewModel from its empty constructor each time it
 * runs; the scope and parameters are not consulted.
 */
package app.di.modules

import app.dating.viewmodel.ActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// ActivityViewModel
class DeslaViewModelProviderB : Lambda<ActivityViewModel>(2), Function2<Scope, ParametersHolder, ActivityViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivityViewModel {
        return ActivityViewModel()
    }

    companion object {
        val instance = DeslaViewModelProviderB()
    }
}
