/*
 * Koin definition that builds a ReportViewModel with its no-argument constructor; neither the
 * scope nor the parameters are used.
 */
package app.di7

import app.viewmodel2.ReportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// ReportViewModel
class GaleViewModelProviderE : Lambda<ReportViewModel>(2), Function2<Scope, ParametersHolder, ReportViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReportViewModel {
        return ReportViewModel()
    }

    companion object {
        val instance = GaleViewModelProviderE()
    }
}
